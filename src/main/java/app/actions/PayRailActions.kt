// The blocks ViewModelSuspendLambda runs on another dispatcher, under the names it gives them. The
// first two are the app's (pay rail and plan change); ClassifierFactory belongs to the merged library
// branch 11, which no app path runs.
package app.actions

import android.view.textclassifier.TextClassifier
import app.billing.state.BackendRequest
import app.billing.state.findPurchaseToken
import app.ui.text.ClassifierHolder
import com.velvatro.android.VpnViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The cashier's plans for a region: BackendRequest's plans case ([kind] 3). */
class PlansFetcher(private val region: String, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = BackendRequest(region, kind).invoke(scope)
}

/** The token of an active subscription other than [productId], which a purchase of it replaces; null if none. */
class ActivePurchaseLookup(private val vm: VpnViewModel, private val productId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = vm.findPurchaseToken(productId)
}

/** Stand-in: foundation's text-classifier creation for a holder (library branch 11). */
class ClassifierFactory(private val holder: ClassifierHolder, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): TextClassifier? = holder.createClassifier()
}
