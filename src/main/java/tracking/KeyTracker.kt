// The keys a snapshot-map effect tracks (EffectDisposer, else branch).
package tracking

class KeyTracker {
    @JvmField val entries = mutableSetOf<Any?>()
}
