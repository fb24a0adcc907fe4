// Declaration for RecyclerView's FastScroller fade state as the DispatchRunnable (kind 2) reads it.
package app.scrollbar

import android.animation.ValueAnimator

open class ScrollbarFader {
    @JvmField val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    @JvmField var animationState = 0
}
