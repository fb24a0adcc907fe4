/*
 * Bundles screen, navigator and template maps with an initial script; only the navigator map may
 * be null.
 */
package com.selnodex.ui.internal.mapping.viewconfig

internal data class NormalizedConfig(
    val screensConfig: Map<String, Any>,
    val navigatorsConfig: Map<String, Any>?,
    val templates: Map<String, Map<String, Any>>,
    val initialScript: String
)
