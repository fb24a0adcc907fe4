// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: compose-runtime's composition-error tooling (stand-ins: the runtime keeps it internal).
package s1

/** CompositionErrorContextImpl: n = its composer. */
interface f_2 {
    val n: ComposerSlots
}

/** ComposerImpl as the error context reads it: c = its slot table, E() = its parent stack trace, C = whether source information is on. */
interface ComposerSlots {
    val c: SlotTableSlots
    val C: Boolean

    fun E(): List<Any?>
}

/** SlotTable: o = its group count, f() = open a reader. */
interface SlotTableSlots {
    val o: Int

    fun f(): SlotReaderSlots
}

/** SlotReader: b = the groups, c = the group count, e = the slot count; l = isNode, n = node, h = slot, c() = close. */
interface SlotReaderSlots {
    val b: IntArray
    val c: Int
    val e: Int

    fun l(group: Int): Boolean

    fun n(group: Int): Any?

    fun h(group: Int, slot: Int): Any?

    fun c()
}

/** A group and slot location. */
class k_2(@JvmField val a: Int, @JvmField val b: Int?)

/** A composition stack trace: its frames and whether source information was on. */
class a_2(@JvmField val a: List<*>, @JvmField val b: Boolean)
