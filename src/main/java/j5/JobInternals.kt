// Minified interfaces R8 merged into app.delegate.ObjectWrapper: d_2 a closeable listener host (b adds a
// listener, c tells whether it is closed), o_2 its listener.
package j5

interface o_2

interface d_2 {
    fun b(listener: o_2)

    fun c(): Boolean

    fun close()
}
