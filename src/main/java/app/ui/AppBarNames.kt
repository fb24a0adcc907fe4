// Declarations for the material3 top-app-bar internals the app.ui.AppBar names: the bar's
// colours and default height forward to TopAppBarColors and TopAppBarDefaults; the host, content body and
// measure policy (private to material3) are small versions of what material3's TopAppBar does.
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui.core.AppBarScrollState
import app.ui.tokens.TypographyToken
import kotlin.math.roundToInt

/** material3's LocalContentColor, the tint icons read. */
val LocalContentTint = LocalContentColor

/** The bar's colours: material3's TopAppBarColors. */
typealias AppBarColors = TopAppBarColors

object AppBarDefaults {
    /** TopAppBarDefaults.TopAppBarExpandedHeight (64 dp), in dp. */
    val height: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value
}

/** The R8 lambda class the bar's composition locals default to: kind 1 gives the default host, others null. */
class DefaultValueFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 1) AppBarHost() else null
}

/** How the bar's content is hosted (DefaultShape's value): by default, shown as it is. */
open class AppBarHost {
    @Composable
    open fun Content(body: @Composable () -> Unit) = body()
}

/** The style a typography token names in the current MaterialTheme. */
@Composable
@ReadOnlyComposable
fun typographyStyle(token: TypographyToken): TextStyle = when (token) {
    TypographyToken.AppBarTitle -> MaterialTheme.typography.titleLarge
}

/** The bar's content: its container colour and insets around the three slots. */
fun AppBarContentBody(
    modifier: Modifier, title: @Composable () -> Unit, titleTextStyle: TextStyle, subtitleTextStyle: TextStyle,
    navigationIcon: @Composable () -> Unit, actions: @Composable () -> Unit, height: Float, windowInsets: WindowInsets,
    colors: AppBarColors,
): @Composable () -> Unit = {
    Box(modifier.background(colors.containerColor).windowInsetsPadding(windowInsets)) {
        AppBarActions(
            Modifier, AppBarScrollState(), colors.navigationIconContentColor, colors.titleContentColor,
            colors.subtitleContentColor, colors.actionIconContentColor, title, titleTextStyle, subtitleTextStyle, { 1f },
            Arrangement.Center, navigationIcon, actions, height,
        )
    }
}

/** Navigation icon at the start, actions at the end, the title between them, all centred in [height] dp less the scroll offset. */
class AppBarMeasurePolicy(
    private val scrollState: AppBarScrollState,
    private val titleVerticalArrangement: Arrangement.Vertical,
    private val height: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val navigation = measurables.first { it.layoutId == "navigationIcon" }.measure(loose)
        val actions = measurables.first { it.layoutId == "actionIcons" }.measure(loose)
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else navigation.width + actions.width
        val titleWidth = (width - navigation.width - actions.width).coerceAtLeast(0)
        val title = measurables.first { it.layoutId == "title" }.measure(loose.copy(maxWidth = titleWidth))
        val barHeight = (height.dp.roundToPx() + scrollState.heightOffset.roundToInt()).coerceAtLeast(0)
        return layout(width, barHeight) {
            navigation.placeRelative(0, (barHeight - navigation.height) / 2)
            val titleY = with(titleVerticalArrangement) {
                IntArray(1).also { arrange(barHeight, intArrayOf(title.height), it) }[0]
            }
            title.placeRelative(navigation.width, titleY)
            actions.placeRelative(width - actions.width, (barHeight - actions.height) / 2)
        }
    }
}
