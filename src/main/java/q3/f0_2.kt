// Compose's Velocity under its minified name, on its packed form (x in the high word, y in the low word,
// as float bits): b = x, c = y, g = toString, d = Velocity(x, y).
package q3

object f0_2 {
    @JvmStatic fun b(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())

    @JvmStatic fun g(velocity: Long): String = "(" + b(velocity) + ", " + c(velocity) + ") px/sec"

    @JvmStatic fun d(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
