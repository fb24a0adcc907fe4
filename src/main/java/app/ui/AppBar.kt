package app.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.core.AppBarScrollState
import app.ui.core.provideColorAndStyle
import app.ui.state.LazyLocal
import app.ui.tokens.TypographyToken

val DefaultShape = staticCompositionLocalOf<Any?>(DefaultValueFactory(1))

private val ComputedLocal = LazyLocal(DefaultValueFactory(2))

private val TitleEasing = CubicBezierEasing(0.8f, 0.0f, 0.8f, 0.15f)

val IconPadding = 4.0f
/**
 * This is 12, so it adds up to 16 with IconPadding.
 */
val ContentPadding = 16.0f - IconPadding

/**
 * Top app bar with a title, a navigation icon and action icons.
 *
 * @param title slot for the title content
 * @param modifier the [Modifier] to be applied to the top app bar
 * @param navigationIcon icon at the start of the bar
 * @param actions action icons at the end of the bar
 * @param height height of the bar; unspecified or infinite values fall back to the default
 * @param windowInsets insets the bar respects
 * @param colors colors of the bar
 */
@Composable
fun AppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit = {},
    height: Float = AppBarDefaults.height,
    windowInsets: WindowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    colors: AppBarColors,
) {
    // NaN or infinite heights fall back to AppBarDefaults.height, so the bar is always given a
    // finite height.
    AppBarContent(
        modifier, title, typographyStyle(TypographyToken.AppBarTitle), TextStyle.Default, navigationIcon, actions,
        // NaN and infinity compare equal to themselves here, unlike with ==.
        if (height.compareTo(Float.NaN) != 0 && height.compareTo(Float.POSITIVE_INFINITY) != 0) height else AppBarDefaults.height,
        windowInsets, colors,
    )
}

@Composable
internal fun AppBarContent(modifier: Modifier, title: @Composable () -> Unit, titleTextStyle: TextStyle, subtitleTextStyle: TextStyle,
    navigationIcon: @Composable () -> Unit, actions: @Composable () -> Unit, height: Float, windowInsets: WindowInsets, colors: AppBarColors) {
    (DefaultShape.current as AppBarHost).Content(
        AppBarContentBody(modifier, title, titleTextStyle, subtitleTextStyle, navigationIcon, actions, height, windowInsets, colors)
    )
}

/**
 * The cast below is unchecked because generics are erased; a GraphicsLayerScope receiver lambda is
 * a one-argument function, so CallbackLambda fits it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AppBarActions(modifier: Modifier, scrollState: AppBarScrollState, navigationIconContentColor: Color, titleContentColor: Color,
    subtitleContentColor: Color, actionIconContentColor: Color, title: @Composable () -> Unit, titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle, titleAlpha: () -> Float, titleVerticalArrangement: Arrangement.Vertical,
    navigationIcon: @Composable () -> Unit, actions: @Composable () -> Unit, height: Float) {
    // The policy is rebuilt when scrollState, titleVerticalArrangement or height change.
    val measurePolicy = remember(scrollState, titleVerticalArrangement, height) { AppBarMeasurePolicy(scrollState, titleVerticalArrangement, height) }
    Layout(
        content = {
            Box(Modifier.layoutId("navigationIcon").padding(start = IconPadding.dp)) {
                // Icons read LocalContentTint, so each slot gets its own tint.
                CompositionLocalProvider(LocalContentTint provides navigationIconContentColor, content = navigationIcon)
            }
            Box(
                Modifier.layoutId("title")
                    .padding(horizontal = IconPadding.dp)
                    .then(Modifier)
                    .graphicsLayer(remember(titleAlpha) { CallbackLambda(titleAlpha, 0) } as GraphicsLayerScope.() -> Unit)
            ) {
                provideColorAndStyle(titleContentColor, titleTextStyle, title)
            }
            Box(Modifier.layoutId("actionIcons").padding(end = IconPadding.dp)) {
                CompositionLocalProvider(LocalContentTint provides actionIconContentColor, content = actions)
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
