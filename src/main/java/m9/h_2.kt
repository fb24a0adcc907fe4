// A minified factory interface R8 merged into app.delegate.ObjectWrapper: l builds a task for a name.
package m9

interface h_2 {
    fun l(name: String): hb.b_2
}
