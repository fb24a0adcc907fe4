// A pointer change as EffectDispatcher (kind 3) reads it: its packed position and consume.
package pointer

interface PointerChange {
    val position: Long

    fun consume()
}
