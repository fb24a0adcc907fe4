/*
 * Emits one row for a card straight into the composer. It first prepares a modifier chain with a
 * rounded-corner clip and a background color. It then sets up the row's node with the measure
 * policy, local map, key hash and materialized modifier before the children. The children are an
 * icon, a text line and an icon button. The button's action is a HideCardAction built from onClick
 * and state; it is rebuilt only when composerImpl.f(onClick) is true or the value read back is
 * Composer.Empty. composerImpl.p(true) is the last call, after the button.
 */
@file:OptIn(InternalComposeApi::class)

package app.draw

import androidx.compose.material3.Typography
import app.ui.LocalTypography
import app.ui.HideCardAction
import app.ui.IconComposables
import app.ui.TextComposables
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import c0.e2_2
import c0.g1_2
import c0.y1_2
import d1.L
import d1.S
import d1.T
import d1.b0
import d1.f
import d1.i0
import d1.k
import d1.l
import d1.l0
import d1.p

class AnimatedCardContent(
    @JvmField val backgroundColor: Long,
    @JvmField val icon: ImageVector,
    @JvmField val text: String?,
    @JvmField val onClick: () -> Unit,
    @JvmField val state: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val fullWidth = e2_2.c(Modifier, 1f)
        val horizontalPadding = 16f
        // horizontalPadding is passed here and again when building rowModifier, so changing it
        // affects both.
        val outerPadded = c0.b_2.t(fullWidth, horizontalPadding, 8f)
        // cornerRadius (12) sets the clip shape. It is also the second value passed to c0.b_2.t
        // for rowModifier and to e2_2.o after the icon, so changing it moves all three.
        val cornerRadius = 12f
        val clipped = x1.f_2.b(outerPadded, RoundedCornerShape(cornerRadius.dp))
        val rectangle = RectangleShape
        // The background uses RectangleShape on a modifier that already went through the
        // rounded-corner call in clipped.
        val rowModifier = c0.b_2.t(clipped.background(Color(backgroundColor.toULong()), rectangle), horizontalPadding, cornerRadius)
        // Row emitted inline: measure policy, layout node and its attributes
        val measurePolicy = y1_2.a(c0.g_2.a, t1.c_2.l, composer, 48)
        val composerImpl = composer
        val compoundKey = composerImpl.T
        // Folds the 64-bit value into an Int by xoring its high half into its low half. For
        // example, 0x0000_0001_0000_0002 gives 1 xor 2 = 3.
        val compositeKeyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materialized = composer.materialize(rowModifier)
        val nodeFactory = t2.g_2.b
        composerImpl.b0()
        // The branch on S either passes nodeFactory to k or calls l0. The D and z calls below run
        // in both cases.
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.l0()
        }
        // The values go in this order: measure policy, local map, key hash, then the z call, then
        // the materialized modifier. Each value is paired with its own t2.g_2 member.
        d1.s_2.D(composer, measurePolicy, t2.g_2.f)
        d1.s_2.D(composer, localMap, t2.g_2.e)
        d1.s_2.D(composer, compositeKeyHash, t2.g_2.g)
        d1.s_2.z(composer, t2.g_2.h)
        d1.s_2.D(composer, materialized, t2.g_2.d)
        val contentColor = a2.d0_2.c
        val iconModifier = e2_2.k(Modifier, 20f)
        IconComposables.icon(icon, null, iconModifier, contentColor, composer, 3504, 0)
        c0.b_2.e(composer, e2_2.o(Modifier, cornerRadius))
        var displayText = text
        // A null text is shown as an empty string rather than skipped, so TextComposables.text is
        // called on every run.
        if (displayText == null) {
            displayText = ""
        }
        // Reads bodyMedium from the Typography provided through LocalTypography. The cast fails if
        // that local holds anything else.
        val textStyle = (composerImpl.consume(LocalTypography.typography) as Typography).bodyMedium
        val fontWeight = FontWeight.Medium
        if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
        }
        TextComposables.text(
            displayText, g1_2(1f, true), contentColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            textStyle, composer, 1573248, 0, 131000
        )
        val onClick = this.onClick
        // When f(onClick) is false and the value read back is not Composer.Empty, the
        // HideCardAction stored earlier is reused. Otherwise a new one is built and handed to i0.
        val changed = composerImpl.f(onClick)
        var buttonAction = composerImpl.L()
        if (changed || buttonAction === Composer.Empty) {
            buttonAction = HideCardAction(6, onClick, state)
            composerImpl.i0(buttonAction)
        }
        @Suppress("UNCHECKED_CAST")
        IconComposables.iconButton(
            buttonAction as () -> Unit, e2_2.k(Modifier, 24f), false, null, null, ComposableLambdas.cardButtonIcon,
            composer, 1572912, 60
        )
        // Called once after every child has been emitted, so the icon, text and button all fall
        // between b0 and this call.
        composerImpl.p(true)
        return Unit
    }
}
