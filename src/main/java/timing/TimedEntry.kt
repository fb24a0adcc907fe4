// Declaration for the media3 timed value SwitchDispatcher reads (kinds 19, 20, default).
package timing

open class TimedEntry(@JvmField val timeUs: Long, @JvmField val value: Any?)
