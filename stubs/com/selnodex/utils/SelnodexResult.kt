// STAND-IN for the hosted paywall SDK's missing core: results, callbacks and log levels.
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

sealed class SelnodexResult<out T> {
    class Success<out T>(val value: T) : SelnodexResult<T>()
    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}

fun interface ResultCallback<in T> {
    fun onResult(result: T)
}

enum class SelnodexLogLevel { VERBOSE, WARN }
