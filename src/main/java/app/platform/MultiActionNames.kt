// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: ui's
// Android platform pieces (stand-ins: ui keeps them internal). (PlatformText is imported as NodeStateDescription.)
package app.platform

import android.content.res.Resources
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.layer.RenderLayer
import app.textinput.InputSession
import java.util.concurrent.atomic.AtomicBoolean

/** A layer's draw host: drawBlock draws into the canvas with the layer. */
interface LayerDrawHost {
    val drawBlock: ((Canvas, RenderLayer?) -> Unit)?
}

/** An observer an effect starts; stop ends it. */
interface PlatformObserver {
    fun stop()
}

object NodeStateDescription {
    /** The state description the accessibility delegate gives node (its StateDescription); resources hold its defaults. */
    fun describeNode(node: SemanticsNode, resources: Resources): String? = node.config.getOrNull(SemanticsProperties.StateDescription)
}

/** The text input sessions: onEmpty runs when the last one ends. */
interface SessionRegistry {
    val sessions: ObjectVector<InputSession>
    val onEmpty: () -> Unit
}

object SnapshotScheduler {
    /** Whether a snapshot dispatch is already scheduled. */
    @JvmField val dispatchPending = AtomicBoolean(false)
}

/** An AndroidComposeView holder node: its owner view. */
interface ViewHolderNode {
    val ownerView: OwnerView
}

/** The owner view as its insets rulers read it. */
interface OwnerView {
    val insetsListener: InsetsListener
}

/** The window-insets listener: the ruler readers, the values per insets type, the display cutouts and their rulers. */
interface InsetsListener {
    val rulerConsumers: Collection<Any?>
    val insetsValuesByType: Map<Any?, app.measure.InsetsValues>
    val displayCutoutRects: ObjectVector<Any?>
    val displayCutoutRulers: List<RectRulers>
}

/** Four rulers of a rectangle. */
interface RectRulers {
    fun left(): Any?

    fun top(): Any?

    fun right(): Any?

    fun bottom(): Any?
}

/** A runtime MutableVector as these lambdas read it (its content array is internal to the runtime): content, size, removeAt. */
interface ObjectVector<T> {
    val content: Array<Any?>
    val size: Int

    fun isNotEmpty(): Boolean = size != 0

    fun removeAt(index: Int): T
}
