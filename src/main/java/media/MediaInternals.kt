// Declarations for the media3 pieces SwitchDispatcher names (media3 is not among the
// served libraries): the smallest shapes its lines use.
package media

/** media3's ParserException. */
open class MediaParseException(message: String?) : Exception(message)

/** A track group entry: its format. */
open class TrackEntry(@JvmField val format: Any?)
