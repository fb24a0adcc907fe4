// Declaration for the media3 player SwitchDispatcher (kind 1) reads (media3 is not
// among the served libraries).
package playback

/** A player: its thread check and the items of its playback info. */
open class PlaybackEngine {
    @JvmField var playbackInfo = PlaybackInfo()

    open fun verifyThread() {}

    class PlaybackInfo {
        @JvmField var items: List<Any?> = emptyList()
    }
}
