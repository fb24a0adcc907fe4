// Forwarding declaration: kotlin.collections.listOf under the minified name the calling code calls.
package hc

object p_2 {
    /** listOf(*elements). */
    @JvmStatic fun <T> g0(vararg elements: T): List<T> = elements.asList()
}
