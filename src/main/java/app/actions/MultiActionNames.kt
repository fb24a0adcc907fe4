// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: the
// draw block, the platform observer's disposer and the node event launch.
package app.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.events.NodeEvent
import app.platform.PlatformObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A draw block (DrawScope.() -> Unit). */
typealias DrawAction = DrawScope.() -> Unit

/** The onDispose of an effect that started [observer] (R8 merged such results; [kind] picks this one): stops it. */
class DisposeAction(private val kind: Int, private val observer: PlatformObserver) : DisposableEffectResult {
    override fun dispose() = observer.stop()
}

/** The launched delivery of [event] to [node] (R8 merged such suspend lambdas; [kind] picks this one). */
class SuspendAction(private val node: Modifier.Node, private val event: NodeEvent, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = event.deliverTo(node)
}
