// Minified Play-services task pieces: h_2 a TaskCompletionSource (a.f = set the result), and l_2 the pair a
// pointer-velocity branch of ObjectWrapper returns (changes by id, and the event).
package ba

open class h_2 {
    @JvmField val a = Task()

    class Task {
        @JvmField var result: Any? = null

        fun f(value: Any?) {
            result = value
        }
    }
}

class l_2(@JvmField val changes: r.p_2, @JvmField val event: t0.j_2)
