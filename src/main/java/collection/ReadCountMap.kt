// The Compose runtime's per-scope read map (an ObjectIntMap of value to pass token, internal there).
package collection

class ReadCountMap {
    private val reads = HashMap<Any?, Int>()

    fun record(value: Any?, token: Int) {
        reads[value] = token
    }
}
