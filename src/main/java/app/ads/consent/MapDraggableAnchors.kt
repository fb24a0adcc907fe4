/*
 * Maps keys to anchor positions and answers queries over them: a key's position, the lowest
 * position, and the nearest key overall or in one direction. Two instances are equal when their
 * maps are equal.
 */
package app.ads.consent

import kotlin.math.abs

internal class MapDraggableAnchors<T>(
        val anchors: Map<T, Float>
) {
    /**
     * Returns NaN for an empty map, just as positionOf does for an unknown key.
     */
    fun minValue() = anchors.values.minOrNull() ?: Float.NaN

    fun positionOf(value: T): Float {
        return anchors[value] ?: Float.NaN
    }

    fun closestKey(position: Float): T? {
        return anchors.minByOrNull { abs(position - it.value) }?.key
    }

    // Anchors lying behind the position in the requested direction are never chosen.
    fun closestKeyInDirection(position: Float, upward: Boolean): T? {
        return anchors.minByOrNull { (_, anchorValue) ->
            val distance = if (upward) anchorValue - position else position - anchorValue
            // A distance of zero counts as ahead. If every anchor is behind, all tie at infinity
            // and minByOrNull returns the first in iteration order. For example, position 50 with
            // anchors 0, 100 and 200, moving upward, picks 100.
            if (distance < 0) Float.POSITIVE_INFINITY else distance
        }?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
