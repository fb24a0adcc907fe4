// The cancellation an anchored drag's restartable collector sends to the launch it replaces (foundation's
// AnchoredDragFinishedSignal, internal there): a CancellationException without a stack trace.
package app.ads.consent

import java.util.concurrent.CancellationException

class RestartSignal : CancellationException("Anchored drag finished") {
    override fun fillInStackTrace(): Throwable = this
}
