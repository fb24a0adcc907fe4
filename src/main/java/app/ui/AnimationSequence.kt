/*
 * Plays one animator move chosen by variant. Variants 0 to 4 head to 0 or 1, with 2 and 3 waiting
 * first, and later variants swing between 0 and 1.035.
 */
package app.ui

import dd.delay
import u.Animatable
import u.d_2
import u.z_2

class AnimationSequence(
    private val animator: Animatable<Float, *>,
    private val variant: Int,
) {
    suspend fun play() {
        when (variant) {
            // This is the only case that passes no d_2.v argument to animateTo.
            0 -> animator.animateTo(0f)
            1 -> animator.animateTo(1f, d_2.v(800, 2, z_2.a))
            2 -> {
                // Variant 3 waits 200 instead, so variants 2 and 3 start one after the other.
                delay(100L)
                animator.animateTo(1f, d_2.v(900, 2, z_2.a))
            }
            3 -> {
                delay(200L)
                animator.animateTo(1f, d_2.v(1000, 2, z_2.a))
            }
            4 -> animator.animateTo(1f, d_2.v(700, 2, z_2.a))
            // Variants 5, 7 and 9 end at 0, while 6, 8 and any other value, including negatives,
            // end at 1.035.
            5 -> animator.animateTo(0f, d_2.v(250, 2, z_2.b))
            6 -> animator.animateTo(1.035f, d_2.v(250, 2, z_2.b))
            7 -> animator.animateTo(0f, d_2.v(250, 2, z_2.b))
            8 -> animator.animateTo(1.035f, d_2.v(250, 2, z_2.b))
            9 -> animator.animateTo(0f, d_2.v(250, 2, z_2.b))
            else -> animator.animateTo(1.035f, d_2.v(250, 2, z_2.b))
        }
    }
}
