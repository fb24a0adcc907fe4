// A pointer change as the decompiled EffectDispatcher (kind 3) reads it: its packed position and consume.
package pointer

interface PointerChange {
    val position: Long

    fun consume()
}
