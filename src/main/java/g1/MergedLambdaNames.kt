// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: compose-runtime's slot-table group fields.
package g1

object j_2 {
    /** The group's data anchor: entry 4 of its 5-int record. */
    fun b(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
}
