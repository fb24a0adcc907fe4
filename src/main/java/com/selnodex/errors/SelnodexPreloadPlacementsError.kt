/*
 * Combines per-placement preload errors into one REQUEST_FAILED error whose message gives their
 * count and a bracketed list of key: message pairs.
 */
package com.selnodex.errors

class SelnodexPreloadPlacementsError(
    val preloadErrors: Map<String, SelnodexError>,
) : SelnodexError(
    message = "Failed to preload ${preloadErrors.size} placement(s): " +
        preloadErrors.map {
            "${it.key}: ${it.value.message}"
        },
    selnodexErrorCode = SelnodexErrorCode.REQUEST_FAILED,
)
