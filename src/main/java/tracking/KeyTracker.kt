// The keys a snapshot-map effect tracks (decompiled EffectDisposer, else branch).
package tracking

class KeyTracker {
    @JvmField val entries = mutableSetOf<Any?>()
}
