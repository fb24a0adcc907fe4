/*
 * Emits an outer layout node holding three children: a leading icon slot, a label row and a
 * trailing icon slot, each tagged with a layout id string. Four motion values are read first and
 * combined in pairs into the two transition arguments of each icon slot. Each node follows the
 * same composer order. The node is started, created through the factory when inserting or reused
 * otherwise, and given its measure policy, local map, key hash and modifier. It is ended only
 * after its children. When the composer reports nothing to do, the whole body is skipped.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import d1.L
import d1.O
import d1.R
import d1.S
import d1.b0
import d1.i0
import d1.k
import d1.l
import d1.l0
import d1.p

/**
 * Composes the leading icon, label and trailing icon slots, each tagged with its layout id,
 * inside a node with the given minimum height and padding.
 */
class TextFieldIconsContent(
    @JvmField val iconPadding: Float,
    @JvmField val colors: PaddingValues,
    @JvmField val leadingIconColor: Long,
    @JvmField val labelContent: ComposableLambda,
    @JvmField val trailingIconColor: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // shouldCompose is false only when the low two bits equal 2. For example, flags of 6 give
        // 6 and 3 = 2, so the composer may skip.
        val shouldCompose = (p1 and 3) != 2
        val varies = p1 and 1
        val composer = p0
        if (composer.O(varies, shouldCompose)) {
            val slowEffects = a1.z6_2.o(c1.w_2.SlowEffects, p0)
            val fastEffects = a1.z6_2.o(c1.w_2.FastEffects, p0)
            val fastSpatial = a1.z6_2.o(c1.w_2.FastSpatial, p0)
            val defaultEffects = a1.z6_2.o(c1.w_2.DefaultEffects, p0)

            // The padding values are applied after the modifier built from iconPadding.
            val selectedLabelIconPadding = c0.b_2.r(c0.e2_2.a(Modifier, Float.NaN, iconPadding), colors)

            // When the remembered slot holds d1.m_2.b, a new policy is created and stored, so
            // later passes reuse the same instance.
            var measurePolicy = composer.L()
            if (measurePolicy === d1.m_2.b) {
                measurePolicy = a1.k1_2()
                composer.i0(measurePolicy)
            }
            measurePolicy as a1.k1_2

            // Outer layout node holding the three slots
            val compositeKeyHash = d1.s_2.r(p0)
            val localMap = composer.l()
            val materialized = p0.materialize(selectedLabelIconPadding)
            val nodeFactory = t2.g_2.b
            composer.b0()
            // composer.S selects between creating a node with the factory and reusing the current
            // one.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = t2.g_2.f
            d1.s_2.D(p0, measurePolicy, setMeasurePolicy)
            val setLocalMap = t2.g_2.e
            d1.s_2.D(p0, localMap, setLocalMap)
            val setKeyHash = t2.g_2.g
            // The key hash is written when creating, or when the stored value differs from the
            // current one.
            if (composer.S || composer.L() != compositeKeyHash) {
                a1.g_2.u(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = t2.g_2.d
            d1.s_2.D(p0, materialized, setModifier)

            val leadingModifier = r2.d0_2.l(Modifier, "leadingIcon")
            val centerStart = t1.c_2.n
            // Both transition arguments pair a part anchored at center-start with a second part
            // built with the argument 2. The trailing slot below repeats this pattern at
            // center-end.
            t.a0_2.b(
                false,
                leadingModifier,
                t.q0_2.a(fastSpatial, centerStart).a(t.q0_2.b(slowEffects, 2)),
                t.q0_2.d(defaultEffects, centerStart).a(t.q0_2.c(fastEffects, 2)),
                null,
                n1.g_2.f(687705959, a1.z1_2(3, leadingIconColor), p0),
                p0,
                196656
            )

            // Label row
            val labelModifier = r2.d0_2.l(Modifier, "label").padding(horizontal = a1.i1_2.a.dp)
            val rowPolicy = c0.y1_2.a(c0.g_2.a, t1.c_2.l, p0, 54)
            val rowKeyHash = d1.s_2.r(p0)
            val rowLocalMap = composer.l()
            val rowModifier = p0.materialize(labelModifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            d1.s_2.D(p0, rowPolicy, setMeasurePolicy)
            d1.s_2.D(p0, rowLocalMap, setLocalMap)
            if (composer.S || composer.L() != rowKeyHash) {
                a1.g_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            d1.s_2.D(p0, rowModifier, setModifier)
            // The label content composes inside the row node, which p(true) then closes.
            labelContent.invoke(p0, 0)
            composer.p(true)

            val trailingModifier = r2.d0_2.l(Modifier, "trailingIcon")
            val centerEnd = t1.c_2.p
            t.a0_2.b(
                false,
                trailingModifier,
                t.q0_2.a(fastSpatial, centerEnd).a(t.q0_2.b(slowEffects, 2)),
                t.q0_2.d(defaultEffects, centerEnd).a(t.q0_2.c(fastEffects, 2)),
                null,
                n1.g_2.f(1905252304, a1.z1_2(4, trailingIconColor), p0),
                p0,
                196656
            )
            // Closes the outer node, which makes the trailing slot its last child.
            composer.p(true)
        } else {
            // A skipped pass keeps the output composed earlier.
            composer.R()
        }
    }
}
