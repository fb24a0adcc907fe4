// media3's Subtitle under its minified name (d = next event index, i = event time, n = cues at a time,
// r = event count), as ObjectWrapper implements it.
package l6

interface c_2 {
    fun d(timeUs: Long): Int

    fun i(index: Int): Long

    fun n(timeUs: Long): List<*>

    fun r(): Int
}
