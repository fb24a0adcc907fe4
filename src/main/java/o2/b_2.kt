// Compose's VelocityTracker under its minified name: a and b are the per-axis trackers (b(max) = velocity).
package o2

class b_2 {
    @JvmField val a = Axis()
    @JvmField val b = Axis()

    class Axis {
        fun b(maximumVelocity: Float): Float = 0f
    }
}
