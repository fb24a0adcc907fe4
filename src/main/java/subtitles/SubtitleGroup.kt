// Declaration for the media3 cue group the decompiled SwitchDispatcher (kind 18) passes through.
package subtitles

open class SubtitleGroup
