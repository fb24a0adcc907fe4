// An R8 lambda class (kind, captured owner) ObjectWrapper passes to hb.b_2.t.
package a6

class d_2(@JvmField val kind: Int, @JvmField val owner: Any?)
