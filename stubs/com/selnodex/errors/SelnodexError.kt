// STAND-IN for the hosted paywall SDK's missing core: its error type.
package com.selnodex.errors

open class SelnodexError(message: String, val selnodexErrorCode: SelnodexErrorCode) : Exception(message)

enum class SelnodexErrorCode { REQUEST_FAILED, DECODING_FAILED }
