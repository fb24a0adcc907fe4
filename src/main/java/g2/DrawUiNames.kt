// Forwarding declaration: ImageVector (androidx.compose.ui.graphics.vector) under the minified name the decompiled
// code types it by.
package g2

typealias g_2 = androidx.compose.ui.graphics.vector.ImageVector
