// A minified task type (the result of m9.h_2.l): t wraps the given callable.
package hb

open class b_2(@JvmField val source: Any?) {
    companion object {
        @JvmStatic fun t(source: Any?): b_2 = b_2(source)
    }
}
