// A minified listener interface R8 merged into app.delegate.ObjectWrapper (all no-ops there).
package n7

interface d_2 {
    fun g(value: Int)

    fun p(value: Int)

    fun q(value: Int, level: Float)
}
