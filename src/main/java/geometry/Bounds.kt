// Declaration for the rectangle SwitchDispatcher (matches) compares: android.graphics.RectF's
// intersects/contains on the packed centre.
package geometry

import android.graphics.RectF

class Bounds(left: Float, top: Float, right: Float, bottom: Float) : RectF(left, top, right, bottom) {
    fun overlaps(other: Bounds): Boolean = RectF.intersects(this, other)

    /** The centre as a packed (x, y) pair of float bits. */
    fun center(): Long = (centerX().toRawBits().toLong() shl 32) or (centerY().toRawBits().toLong() and 0xffffffffL)

    fun contains(point: Long): Boolean =
        contains(Float.fromBits((point shr 32).toInt()), Float.fromBits(point.toInt()))
}
