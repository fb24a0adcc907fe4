// Forwarding declaration: kotlin.collections' asList for an array, as the decompiled Java calls it.
package collections

object CollectionUtils {
    @JvmStatic fun <T> asList(items: Array<T>): List<T> = items.asList()
}
