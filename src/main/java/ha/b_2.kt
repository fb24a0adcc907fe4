// A minified holder the decompiled ObjectWrapper (s) notifies with an index.
package ha

open class b_2 {
    open fun a(index: Int) {}
}
