/*
 * Turns a layout_behaviour string into one of four layout modes, and rejects any other value,
 * including null, with a decoding error.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.internal.utils.selnodexError

internal enum class LayoutBehaviour {
    DEFAULT, HERO, FLAT, TRANSPARENT;

    companion object {
        @Throws(SelnodexError::class)
        fun from(s: String?): LayoutBehaviour {
            // Matching is exact and case-sensitive, so "Hero" or " flat" throw instead of mapping
            // to HERO or FLAT.
            return when (s) {
                "default" -> DEFAULT
                "hero" -> HERO
                "flat" -> FLAT
                "transparent" -> TRANSPARENT
                else -> throw selnodexError(
                    message = "Unsupported layout_behaviour: $s",
                    selnodexErrorCode = SelnodexErrorCode.DECODING_FAILED,
                )
            }
        }
    }
}
