/*
 * Suspends a coroutine until a Guava ListenableFuture completes, without blocking a thread, then
 * returns its value or rethrows its failure.
 */
package com.selnodex.ui.internal.script

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T> ListenableFuture<T>.await(): T =
    suspendCancellableCoroutine { continuation ->
        this@await.addListener(
            {
                try {
                    // get() does not block here, because the listener runs only after the future
                    // is done.
                    continuation.resume(this@await.get())
                } catch (e: ExecutionException) {
                    // Unwraps ExecutionException so callers see the future's own failure; a
                    // cancelled future's CancellationException falls to the generic catch.
                    continuation.resumeWithException(e.cause ?: e)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            },
            // Runs the listener directly on the completing thread
            Executor { it.run() }
        )

        // Cancelling the coroutine cancels the future without interrupting its running task.
        continuation.invokeOnCancellation {
            this@await.cancel(false)
        }
    }
