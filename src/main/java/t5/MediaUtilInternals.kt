// Minified media3 utilities (media3 is not among the served libraries): b_2 Assertions (k = checkNotNull,
// e = checkArgument), u_2 Util (a = SDK_INT, j = constrainValue).
package t5

object b_2 {
    @JvmStatic fun <T> k(value: T?): T = checkNotNull(value)

    @JvmStatic fun e(expression: Boolean) = require(expression)
}

object u_2 {
    @JvmField val a: Int = android.os.Build.VERSION.SDK_INT

    @JvmStatic fun j(value: Long, min: Long, max: Long): Long = value.coerceIn(min, maxOf(min, max))
}
