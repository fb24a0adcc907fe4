// ui-geometry's Rect under the minified name the decompiled app.semantics.SemanticsNodes builds it by.
package z1

typealias g_2 = androidx.compose.ui.geometry.Rect
