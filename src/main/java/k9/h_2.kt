// An R8-merged class ObjectWrapper builds as its default target (kind 27).
package k9

class h_2(@JvmField val kind: Int)
