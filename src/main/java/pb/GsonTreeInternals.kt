// Minified Gson tree adapters as ObjectWrapper uses them: a0_2 the adapter whose context
// holds the Gson (c), l_2 JsonTreeReader, n_2 JsonTreeWriter (u = the element written).
package pb

import mb.s_2

open class a0_2(@JvmField val c: mb.n_2)

open class l_2(@JvmField val element: s_2)

open class n_2 {
    open fun u(): s_2 = mb.u_2.n
}
