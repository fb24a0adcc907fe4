/*
 * Holds two horizontal alignments, both starting at the default bias, with value equality over the
 * pair and a hash built from their bias values.
 */
package app.ui

import hashing.HashMath
import uibase.Alignments
import uibase.HorizontalBias

class AttachedAlignments {
    @JvmField
    val minimizedAlignment: HorizontalBias = Alignments.horizontalDefault

    @JvmField
    val expandedAlignment: HorizontalBias = minimizedAlignment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachedAlignments) return false

        if (minimizedAlignment != other.minimizedAlignment) return false
        return expandedAlignment == other.expandedAlignment
    }

    override fun hashCode(): Int {
        // The minimized bias goes through HashMath with fixed constants, and the expanded bias's
        // raw float bits are then added.
        val result = HashMath.combine(minimizedAlignment.bias, 38347, 31)
        return expandedAlignment.bias.toBits() + result
    }

    override fun toString(): String {
        return "Attached(alwaysMinimize=false, minimizedAlignment=$minimizedAlignment, expandedAlignment=$expandedAlignment)"
    }
}
