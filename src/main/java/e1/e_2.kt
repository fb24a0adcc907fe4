// The Compose runtime's MutableVector under its minified name: built over an array, c = add, pop = removeLast.
package e1

class e_2<T>(content: Array<T?>) {
    private val items = ArrayList<T>(content.size)

    fun c(item: T) {
        items.add(item)
    }

    fun pop(): T? = if (items.isEmpty()) null else items.removeAt(items.size - 1)
}
