// Declarations for the material3 internals the app.ui.AppBar imports from app.ui.core: the
// bar's collapse offset and material3's ProvideContentColorTextStyle (internal there).
package app.ui.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** How far the bar is collapsed by scrolling (TopAppBarState.heightOffset), in px. */
class AppBarScrollState {
    var heightOffset: Float = 0f
}

/** Provides [contentColor] and [textStyle] (merged into the current one) to [content]. */
@Composable
fun provideColorAndStyle(contentColor: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
    val merged = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(LocalContentColor provides contentColor, LocalTextStyle provides merged, content = content)
}
