// Minified Gson classes as ObjectWrapper (its serialization-context branches) uses them:
// n_2 Gson (b = fromJson from a reader, l = toJson into a writer), s_2 JsonElement, u_2 JsonNull,
// x_2/q_2 the serialization and deserialization contexts. Gson's real classes have other member names.
package mb

abstract class n_2 {
    abstract fun b(reader: Any?, token: Any?): Any?

    abstract fun l(src: Any?, type: Class<*>, writer: Any?)
}

open class s_2

object u_2 {
    @JvmField val n = s_2()
}

interface x_2

interface q_2
