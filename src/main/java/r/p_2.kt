// androidx.collection's LongSparseArray under its minified name, as ObjectWrapper keeps
// pointers by id: d = get, h = put(value, key), i = remove.
package r

class p_2(capacity: Int) {
    constructor(unused: Any?) : this(10)

    private val map = androidx.collection.LongSparseArray<Any?>(capacity)

    fun d(key: Long): Any? = map[key]

    fun h(value: Any?, key: Long) = map.put(key, value)

    fun i(key: Long) = map.remove(key)
}
