// Declaration for the media3 extractor SwitchDispatcher (kind 13) names.
package extraction

/** An extractor, possibly wrapping another: underlying() is the wrapped one. */
interface MediaExtractor {
    fun underlying(): Any
}
