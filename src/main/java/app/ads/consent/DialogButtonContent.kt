/*
 * Supplies shared building blocks for dialog and list UIs: two measure lambdas, typed to match
 * Modifier.layout, that let content spill past its reported bounds by a fixed inset, and
 * composable content lambdas for button rows and item dividers. Each button lambda emits a single
 * Text in RowScope, and they differ only in string source, color and size. The divider draws a
 * padded, full-width strip sized by shared item constants.
 */
package app.ads.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import app.theme.PrimaryColor
import app.theme.SuccessColor
import app.theme.ensureContrast
import app.ui.items.ItemDividerHeight
import app.ui.items.ItemDividerPadding
import app.ui.items.ItemState
import app.ui3.captionColor
import vpn.dollarvpn.app.R

// ═══════ Shared Layout Lambdas & Content Lambdas ═══

// Measures the content taller by the inset on both sides and reports it without that extra height.
internal val VerticalInsetLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val inset = VerticalLayoutInset.roundToPx()
    val placeable = measurable.measure(constraints.offset(0, inset * 2))
    layout(placeable.width, placeable.height - inset * 2) {
        // Constraints.offset raises both min and max height by twice the inset, so the content can
        // measure that much taller than the parent allows. Placing it at -inset shifts it up so it
        // overflows equally above and below the smaller reported box. With an 8px inset and
        // content measured 100px tall, the parent sees 84px and the content spans -8 to 92.
        placeable.placeRelative(0, -inset)
    }
}

// Measures the content wider by the inset on both sides and reports it without that extra width.
internal val HorizontalInsetLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val inset = HorizontalLayoutInset.roundToPx()
    val placeable = measurable.measure(constraints.offset(inset * 2, 0))
    val width = placeable.width - inset * 2
    layout(width, placeable.height) {
        // placeRelative mirrors x in right-to-left layouts, but the overflow is equal on both
        // sides, so the content still lands at -inset. For example, 200px measured with a 12px
        // inset reports 176px.
        placeable.placeRelative(-inset, 0)
    }
}

/**
 * The label is a fixed literal rather than a string resource, so it shows both languages in every
 * locale.
 */
internal val DefaultButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "打开应用支付 / Open to pay"
    )
}

/**
 * Like the default label, this is a fixed bilingual literal.
 */
internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消 / Cancel"
    )
}

/**
 * Uses the stringResource from app.ui3, not the Compose one imported above, and the caption color
 * instead of the inherited text color.
 */
internal val RestoreButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = app.ui3.stringResource(R.string.restore),
        color = captionColor()
    )
}

/**
 * PrimaryColor is passed through ensureContrast with the surface color and 4.5f rather than used
 * directly. The 13.sp size matches the other selection and bypass labels.
 */
internal val SelectRecommendedContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select_recommended),
        color = ensureContrast(MaterialTheme.colorScheme.surface, PrimaryColor, 4.5f),
        fontSize = 13.sp
    )
}

/**
 * Adding and selecting labels use SuccessColor, while the clearing and removing labels below use
 * the theme's error color.
 */
internal val SelectAllContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select_all),
        color = SuccessColor,
        fontSize = 13.sp
    )
}

internal val SelectNoneContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select_none),
        color = MaterialTheme.colorScheme.error,
        fontSize = 13.sp
    )
}

internal val BypassAddContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.bypass_add),
        color = SuccessColor,
        fontSize = 13.sp
    )
}

internal val BypassRemoveContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.bypass_remove),
        color = MaterialTheme.colorScheme.error,
        fontSize = 13.sp
    )
}

// Full-width strip filled with the item's color.
internal val ItemDividerContent: @Composable (ItemState) -> Unit = { state ->
    Box(
        Modifier
            .padding(vertical = ItemDividerPadding)
            .fillMaxWidth()
            .height(ItemDividerHeight)
            .background(state.color, RectangleShape)
    )
}
