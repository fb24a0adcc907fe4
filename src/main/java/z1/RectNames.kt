// ui-geometry's Rect under the minified name app.semantics.SemanticsNodes builds it by.
package z1

typealias g_2 = androidx.compose.ui.geometry.Rect
