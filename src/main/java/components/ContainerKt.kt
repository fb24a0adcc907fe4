package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.dispatch.compose
import composable.ComposableContent
import material.ContainerStyle

/**
 * Stand-in for the library composable behind case 2 of app.ads.consent.PaywallContentLambda (a restart lambda no app
 * code builds): a Box in [modifier] clipped to the container's shape around [content].
 */
object ContainerKt {
    @JvmStatic
    fun styledContainer(modifier: Modifier, style: ContainerStyle, content: ComposableContent, composer: Composer, changed: Int) =
        compose(composer) { Box(modifier.clip(style)) { content(currentComposer, 0) } }
}
