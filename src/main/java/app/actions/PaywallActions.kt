// The plan picker's actions (app.draw.PaywallContentLambda builds them by these names and kinds).
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.VpnViewModel

/**
 * A plan card's or the buy button's click. Kind 13 selects [target], a Play product, into [selected]; kind 14 buys
 * the selected product through [target], the view model, once one is selected.
 */
class BoundAction(private val kind: Int, private val target: Any?, private val selected: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        if (kind == 13) {
            selected.value = (target as ProductDetails).productId
        } else {
            val productId = selected.value as String?
            if (!productId.isNullOrEmpty()) (target as VpnViewModel).purchaseSubscription(productId)
        }
    }
}

/** A click that does nothing: a CN plan's card, whose pay buttons do the work (kind 21). */
class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/**
 * The plan picker's effect, run as a suspend block whenever the products change: while no listed product is selected,
 * it selects [bestValue]. The trailing continuation and arity are those of the compiled suspend lambda; unused.
 */
class DefaultPlanEffect(
    private val bestValue: ProductDetails?,
    private val products: State<Any?>,
    private val selected: MutableState<Any?>,
    completion: Any?,
    arity: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val listed = (products.value as List<*>).any { (it as ProductDetails).productId == selected.value }
        if (!listed && bestValue != null) selected.value = bestValue.productId
        return Unit
    }
}
