// Forwarding declarations: the string helper and the preview composable app.ui.ScreenContentLambda calls in
// app.ui3's StringResources (index 23 and index 26).
@file:JvmName("StringResourcesKt")

package app.ui.screencontent

import androidx.compose.runtime.Composable

/** stringResource(id). */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

/** The composable ScreenContentLambda index 26 restarts; the tree holds no body for it, so it draws nothing. */
@Composable
fun preview() {
}
