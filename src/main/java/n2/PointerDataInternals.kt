// Compose's pointer-input event data under minified names, as ObjectWrapper (w) reads and
// builds it: c0_2 PointerInputEventData, b0_2 the previous pointer record, a0_2 PointerInputChange's fields.
package n2

class c0_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Boolean, @JvmField val f: Float, @JvmField val g: Int, @JvmField val i: Boolean,
    @JvmField val j: Any?, @JvmField val k: Long, @JvmField val l: Long, @JvmField val m: Long,
)

class b0_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)

class a0_2(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long, @JvmField val down: Boolean,
    @JvmField val pressure: Float, @JvmField val previousUptime: Long, @JvmField val previousPosition: Long,
    @JvmField val previousDown: Boolean, @JvmField val type: Int, @JvmField val historical: Boolean,
    @JvmField val batched: Any?, @JvmField val scrollDelta: Long, @JvmField val originalEventPosition: Long,
    @JvmField val extra: Long,
)
