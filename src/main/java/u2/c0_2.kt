// A minified position mapper (G = local position of a screen position) ObjectWrapper (w) takes.
package u2

interface c0_2 {
    fun G(position: Long): Long
}
