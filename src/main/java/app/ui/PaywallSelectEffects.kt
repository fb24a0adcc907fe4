// The single-plan summary's effect and the web pay action, under the names app.draw.PaywallContentLambda uses.
package app.ui

import androidx.compose.runtime.MutableState
import com.android.billingclient.api.ProductDetails

/**
 * Run as a suspend block when the single listed product changes: selects it into [selected], so the buy button buys it.
 * The trailing continuation and arity are those of the compiled suspend lambda; unused.
 */
class SelectProductEffect(
    private val product: ProductDetails?,
    private val selected: MutableState<Any?>,
    completion: Any?,
    arity: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (product != null) selected.value = product.productId
        return Unit
    }
}

/** A web plan's pay action by code (9 Paymentwall, 10 card, 11 crypto): app.billing.state.ViewModelActionFunction. */
internal typealias ViewModelPayAction = app.billing.state.ViewModelActionFunction
