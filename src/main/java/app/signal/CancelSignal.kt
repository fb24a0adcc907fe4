// material3's own copy of the anchored-drag finished signal (internal there): a CancellationException
// without a stack trace.
package app.signal

import java.util.concurrent.CancellationException

class CancelSignal : CancellationException("Anchored drag finished") {
    override fun fillInStackTrace(): Throwable = this
}
