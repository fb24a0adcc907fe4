// Forwarding declarations: material3 pieces the composable bodies in app.draw and app.ui call (Text,
// ProvideTextStyle, Icon, IconButton). The bodies are plain lambdas that get their Composer as an argument,
// so the composables run through ComposeForwarders.compose; colours and text units come packed in a Long, and an Int
// "mask" is the $default mask (a set bit takes that parameter's default, counted over the real
// function's parameters). TextUnit's packed and TextOverflow's int constructors are internal, reached here by
// suppressing the visibility check.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.dispatch.compose

object TextComposables {
    /** material3 Text(text, ...) with the argument list (no autoSize, no onTextLayout); fontStyle and textAlign boxed. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        fun unit(bit: Int, packed: Long) = if (mask and bit != 0) TextUnit.Unspecified else TextUnit(packed)
        compose(composer) {
            Text(
                text,
                modifier = if (mask and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                color = if (mask and (1 shl 2) != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = unit(1 shl 4, fontSize),
                fontStyle = if (mask and (1 shl 5) != 0) null else fontStyle as FontStyle?,
                fontWeight = if (mask and (1 shl 6) != 0) null else fontWeight,
                fontFamily = if (mask and (1 shl 7) != 0) null else fontFamily,
                letterSpacing = unit(1 shl 8, letterSpacing),
                textDecoration = if (mask and (1 shl 9) != 0) null else textDecoration,
                textAlign = if (mask and (1 shl 10) != 0) null else textAlign as TextAlign?,
                lineHeight = unit(1 shl 11, lineHeight),
                overflow = if (mask and (1 shl 12) != 0) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (mask and (1 shl 13) != 0) true else softWrap,
                maxLines = if (mask and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
                minLines = if (mask and (1 shl 15) != 0) 1 else minLines,
                style = if (mask and (1 shl 17) != 0 || style == null) androidx.compose.material3.LocalTextStyle.current else style,
            )
        }
    }

    /** material3 ProvideTextStyle(value, content). */
    @Suppress("UNCHECKED_CAST")
    fun provideStyle(value: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        compose(composer) { ProvideTextStyle(value, content as @Composable () -> Unit) }
}

object IconComposables {
    /** material3 Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        compose(composer) {
            if (mask and (1 shl 3) != 0) {
                Icon(imageVector, contentDescription, if (mask and (1 shl 2) != 0 || modifier == null) Modifier else modifier)
            } else {
                Icon(imageVector, contentDescription, if (mask and (1 shl 2) != 0 || modifier == null) Modifier else modifier, Color(tint.toULong()))
            }
        }
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content); the shape is left to its default. */
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: @Composable () -> Unit, composer: Composer, changed: Int, mask: Int,
    ) {
        compose(composer) {
            IconButton(
                onClick,
                if (mask and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                if (mask and (1 shl 2) != 0) true else enabled,
                if (mask and (1 shl 3) != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                if (mask and (1 shl 4) != 0) null else interactionSource,
                content = content,
            )
        }
    }
}

/**
 * The notice card's button action ([kind] 6, the only kind built here): hides the card ([state] false), then
 * runs the card's [action].
 */
class HideCardAction(private val kind: Int, private val action: () -> Unit, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
        action()
    }
}
