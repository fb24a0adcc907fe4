// A minified holder ObjectWrapper (s) notifies with an index.
package ha

open class b_2 {
    open fun a(index: Int) {}
}
