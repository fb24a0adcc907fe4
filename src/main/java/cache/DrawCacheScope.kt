// foundation's CacheDrawScope as EffectDispatcher (kind 4) uses it: its density, draw
// parameters and the draw action it records.
package cache

import drawscope.DrawParams

interface DrawCacheScope {
    val params: DrawParams

    fun density(): Float

    fun onDrawWithContent(block: Any)
}
