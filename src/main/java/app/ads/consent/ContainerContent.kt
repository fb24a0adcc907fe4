/*
 * Emits a layout node for a container tagged "Container", whose modifier combines a reference to
 * the state's value, the padding style and a style resolved from modifier. The body runs only when
 * composerImpl.O accepts the low bits of p2; otherwise only R is called. In the main path the node
 * is opened with b0, then given its measure policy, local map, key hash and materialized modifier
 * in that order, filled by content, and closed with p(true).
 */
package app.ads.consent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import d1.L
import d1.O
import d1.R
import d1.S
import d1.b0
import d1.k
import d1.l
import d1.l0
import d1.p

class ContainerContent(
    private val state: d1.h1_2,
    private val modifier: a1.t8_2,
    private val style: PaddingValues,
    private val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val composerImpl = p1
        if (composerImpl.O(p2 and 1, p2 and 3 != 2)) {
            val providedLocal = d1.n_2.a
            val containerModifier = r2.d0_2.l(Modifier, "Container")
            // Passing the reference instead of the value means each read goes through get and sees
            // the state's current value.
            val valueReference = StateValueReference(state, d1.h1_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val resolvedStyle = ContainerStyles.resolve(modifier)
            val tokenValue = a1.k6_2.a_3
            val layoutModifier = x1.f_2.f(containerModifier, a1.w4(valueReference, style, resolvedStyle, 2))
            val measurePolicy = layout.BoxPolicies.measurePolicy(true, t1.c_2.b)
            val compositeKeyHash = d1.s_2.r(p1)
            val localMap = composerImpl.l()
            val computed = p1.materialize(layoutModifier)
            val factory = t2.g_2.b
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.l0()
            }
            d1.s_2.D(p1, measurePolicy, t2.g_2.f)
            d1.s_2.D(p1, localMap, t2.g_2.e)
            val setHash = t2.g_2.g
            // The hash is written only on the S path or when L() differs from it, so an unchanged
            // hash skips the write.
            if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                a1.g_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            d1.s_2.D(p1, computed, t2.g_2.d)
            content.invoke(p1, 0)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
    }
}
