// Declarations for the androidx.collection / Compose-runtime map internals RecomposerBridge
// names under invented names: a sorted key/value array map and its empty default.
package collections

/** A map kept as parallel key and value arrays; findInsertIndex gives a key's slot, or ~slot when absent. */
open class Mapping {
    @JvmField var keys: Array<Any?> = arrayOfNulls(16)
    @JvmField var values: Array<Any?> = arrayOfNulls(16)

    operator fun get(key: Any?): Any? = keys.indexOf(key).let { if (it < 0) null else values[it] }

    fun findInsertIndex(key: Any?): Int = keys.indexOf(key).let { if (it >= 0) it else keys.indexOf(null).inv() }

    fun remove(key: Any?): Any? = keys.indexOf(key).let { if (it < 0) null else values[it].also { _ -> keys[it] = null; values[it] = null } }

    fun clear() {
        keys.fill(null)
        values.fill(null)
    }
}

/** A scope-to-values multimap's value set. */
open class ValueInfoF

object CollectionDefaults {
    @JvmField val EMPTY = ValueInfoF()
}
