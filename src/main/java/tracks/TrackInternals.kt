// Declarations for the media3 track pieces SwitchDispatcher names (media3 is not
// among the served libraries).
package tracks

/** Gives the current tracks. */
interface TrackProvider {
    fun currentTracks(): TrackList

    class TrackList(@JvmField val items: List<Any?>)
}

/** A track event and its source. */
open class TrackEvent(@JvmField val source: Any)
