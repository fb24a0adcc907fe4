// Gson internals under their minified names: p_2 ObjectConstructor (x = construct), u_2 the
// UnsafeAllocator holder (a.a(cls) allocates without a constructor, here through the no-arg one).
package ob

interface p_2 {
    fun x(): Any?
}

object u_2 {
    @JvmField val a = Allocator()

    class Allocator {
        fun a(cls: Class<*>): Any = cls.getDeclaredConstructor().newInstance()
    }
}
