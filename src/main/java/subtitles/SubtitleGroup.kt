// Declaration for the media3 cue group SwitchDispatcher (kind 18) passes through.
package subtitles

open class SubtitleGroup
