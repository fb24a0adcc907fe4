// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: material3's internal accessibility listener and tooltip launch.
@file:OptIn(ExperimentalMaterial3Api::class)

package b1

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** material3's accessibility state listener (internal): q = its touch-exploration listener, r = its services listener. */
interface c1_2 : AccessibilityManager.AccessibilityStateChangeListener {
    val q: AccessibilityManager.TouchExplorationStateChangeListener?
    val r: Any?
}

object z0_2 {
    /** manager.removeAccessibilityServicesStateChangeListener(listener) (API 33). */
    fun b(manager: AccessibilityManager, listener: Any?) {
        if (Build.VERSION.SDK_INT >= 33) {
            manager.removeAccessibilityServicesStateChangeListener(listener as AccessibilityManager.AccessibilityServicesStateChangeListener)
        }
    }
}

/** The tooltip's long-press launch: state.show(). */
class y_2(private val state: TooltipState, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.show()
}
