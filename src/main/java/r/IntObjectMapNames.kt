// androidx.collection's MutableIntObjectMap under the minified names app.semantics.SemanticsNodes
// uses: u_2 the map type, l_2.a the shared empty map returned when nothing is collected.
package r

typealias u_2<V> = androidx.collection.MutableIntObjectMap<V>

object l_2 {
    @JvmField val a = androidx.collection.MutableIntObjectMap<Any?>(0)
}
