// The hash fold a data class's hashCode runs, under the name app.ui.AttachedAlignments calls.
package hashing

object HashMath {
    /** (value.hashCode() + seed) * multiplier. */
    @JvmStatic fun combine(value: Float, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier
}
