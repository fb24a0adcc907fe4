// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.anim

import android.view.Choreographer

/** Branch 6: the spring animations' frame handler. */
interface FrameAnimator {
    val owner: Owner
    val callbacks: ArrayList<Any?>
    val delayedStartTimes: MutableMap<Any?, Long>
    var listDirty: Boolean
    val scaleListenerHolder: Holder
    val frameScheduler: Scheduler
    val frameCallback: Any?
    val durationScale: Float

    interface Owner {
        val handler: Any?
    }

    interface Holder {
        var value: Any?
    }

    interface Scheduler {
        val choreographer: Any?
    }
}

/** Posts the handler's frame callback for the next frame. */
class FrameTick(private val callback: Any?, private val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long): Unit = throw UnsupportedOperationException("spring frame callback")
}

/** A running spring animation. */
interface SpringMotion {
    var lastFrameTime: Long
    var value: Float
    var velocity: Float
    var endRequested: Boolean
    var pendingPosition: Float
    var running: Boolean
    val spring: Spring
    val endListeners: ArrayList<Any?>
    fun applyValue(value: Float)

    companion object {
        /** The thread's frame handler. */
        fun handler(): FrameAnimator = throw UnsupportedOperationException("spring frame handler")
    }
}

/** The spring force. */
interface Spring {
    var finalPosition: Double
    val velocityThreshold: Double
    val valueThreshold: Double
    fun update(value: Double, velocity: Double, deltaT: Long): MassState
}

class MassState(val value: Float, val velocity: Float)
