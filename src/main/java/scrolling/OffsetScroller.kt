// foundation's ScrollingLogic as EffectDispatcher (else branch) scrolls through it.
package scrolling

interface OffsetScroller {
    val scope: Any?
    val source: Int

    fun performScroll(scope: Any?, offset: Long, source: Int): Long
}
