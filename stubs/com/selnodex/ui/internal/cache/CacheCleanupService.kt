// STAND-IN for the hosted paywall SDK's missing core: its cache cleanup (app.dispatch.TaskRunner kind 12).
// The stand-in caches nothing, so there is nothing to clean.
package com.selnodex.ui.internal.cache

class CacheCleanupService {
    companion object {
        @JvmStatic
        fun a(service: CacheCleanupService) = Unit
    }
}
