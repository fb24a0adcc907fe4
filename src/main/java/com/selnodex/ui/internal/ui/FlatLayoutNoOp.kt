/*
 * Singleton function object for any place that needs a () -> Unit callback with no effect.
 */
package com.selnodex.ui.internal.ui

/** No-op callback. */
internal object FlatLayoutNoOp : () -> Unit {
    override fun invoke() {}
}
