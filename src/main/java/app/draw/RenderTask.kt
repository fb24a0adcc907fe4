/*
 * Packs five captured values and an integer selector into one Function1, and invoke casts the
 * captures back to the types the chosen kind needs. Kind 0 renders rings and particles into a
 * DrawScope. Kind 1 builds and loads a WebView from a Context. Kind 2 places a caret line on a
 * pixel-aligned x. Kind 3 copies state into a scope object, and any other kind feeds a change's
 * position and time into two trackers and updates shared refs. The captures must match the casts
 * of the chosen kind, or invoke throws ClassCastException. Several branches pack two Floats into
 * one Long, with the first in the high 32 bits.
 */
package app.draw

import android.content.Context
import android.graphics.Paint
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.draw.RenderTaskNames.A1 as a1
import app.draw.RenderTaskNames.A2 as a2
import app.draw.RenderTaskNames.C2 as c2
import app.draw.RenderTaskNames.J3 as j3
import app.draw.RenderTaskNames.K0 as k0
import app.draw.RenderTaskNames.O2 as o2
import app.draw.RenderTaskNames.Q3 as q3
import app.draw.RenderTaskNames.T0 as t0
import app.draw.RenderTaskNames.T2 as t2
import app.draw.RenderTaskNames.U2 as u2
import app.draw.RenderTaskNames.Y as y
import app.draw.RenderTaskNames.Z1 as z1
import app.theme.ColorUtils
import app.ui3.ProgressChromeClient
import app.ui3.WebViewHandler
import kotlin.jvm.internal.Ref

/**
 * Several captured lambdas sharing one class; [kind] selects the body that runs.
 */
class RenderTask(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Casts to generic types are unchecked at runtime, so a wrong element type only fails later,
     * when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Returns Unit for kinds 0, 2 and 3, the WebView for kind 1, and a Boolean for any other
        // kind, so the caller must know which kind it built.
        when (kind) {
            0 -> {
                // Expanding rings and a particle burst drawn around one center point
                val ringOne = firstCapture as Animatable<Float, AnimationVector1D>
                val ringTwo = secondCapture as Animatable<Float, AnimationVector1D>
                val ringThree = thirdCapture as Animatable<Float, AnimationVector1D>
                val burst = fourthCapture as Animatable<Float, AnimationVector1D>
                val particles = fifthCapture as List<BurstParticle>
                val drawScope = p1 as DrawScope
                val cx = drawScope.size.width / 2.0f
                // The center sits at 45% of the height, so a canvas 1000 tall gives cy 450.
                val cy = drawScope.size.height * 0.45f
                // The radius follows the width, so a canvas 400 wide gives maxRadius 280, which
                // reaches 80 px past each side edge at full progress.
                val maxRadius = drawScope.size.width * 0.7f
                // Each ring is (progress, stroke width)
                val rings = listOf(Pair(ringOne.value, 3.0f), Pair(ringTwo.value, 2.0f), Pair(ringThree.value, 1.5f))
                for (ring in rings) {
                    val progress = (ring.first as Number).toFloat()
                    val strokeWidth = ring.second
                    // A ring at progress 0 is skipped. For a running ring, the radius grows
                    // linearly and the stroke shrinks to half at progress 1: ring one at 0.5 gets
                    // radius 140 and stroke (1 - 0.25) * 3 = 2.25.
                    if (progress > 0.0f) {
                        c2.e_2.d(
                            drawScope,
                            a2.d0_2.b(q3.f_2.q(1.0f - progress, 0.0f, 0.6f), ColorUtils.ringColor),
                            maxRadius * progress,
                            // x in the high 32 bits, y in the low 32 bits
                            (cx.toRawBits().toLong() shl 32) or (cy.toRawBits().toLong() and 0xFFFFFFFFL),
                            0.0f,
                            c2.l_2((1.0f - progress * 0.5f) * strokeWidth, 0.0f, 0, 0, 30),
                            0,
                            104
                        )
                    }
                }
                val burstProgress = (burst.value as Number).toFloat()
                // Particles are emitted only once the burst animation has moved past 0.
                if (burstProgress > 0.0f) {
                    for (particle in particles) {
                        // The angle is stored in degrees. Because screen y grows downward, 90
                        // degrees moves a particle below the center.
                        val angle = Math.toRadians(particle.angle.toDouble())
                        // Example: a particle with speed 1.2 at progress 0.5, with maxRadius 280,
                        // travels 280 * 0.8 * 0.5 * 1.2 = 134.4 px.
                        val distance = maxRadius * 0.8f * burstProgress * particle.speed
                        val cos = Math.cos(angle)
                        val distanceD = distance.toDouble()
                        val y = cy + (Math.sin(angle) * distanceD).toFloat()
                        val alpha = q3.f_2.q(1.0f - burstProgress, 0.0f, 0.8f)
                        // The particle radius falls to half its size at full progress.
                        val radius = (1.0f - burstProgress * 0.5f) * particle.size
                        c2.e_2.d(
                            drawScope,
                            a2.d0_2.b(alpha, particle.color),
                            radius,
                            ((cx + (cos * distanceD).toFloat()).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL),
                            0.0f,
                            null,
                            0,
                            120
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val url = firstCapture as String
                val progressState = secondCapture as MutableState<Boolean>
                val onAction = thirdCapture as Function0<Unit>
                val secondState = fourthCapture as MutableState<Boolean>
                val thirdState = fifthCapture as MutableState<Boolean>
                val context = p1 as Context
                // Each invoke creates a new WebView and loads the url again, so calling this
                // repeatedly gives separate views.
                val webView = WebView(context)
                // The same progressState goes to both clients, so either one can change it.
                webView.webChromeClient = ProgressChromeClient(progressState)
                webView.webViewClient = WebViewHandler(url, context, onAction, secondState, thirdState, progressState)
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                // Media may start without a user touch.
                webView.settings.mediaPlaybackRequiresUserGesture = false
                // Color 0 is fully transparent, so whatever is behind the view shows through until
                // the page paints.
                webView.setBackgroundColor(0)
                // Loading comes last, so the first page load already runs with the clients and
                // settings above.
                webView.loadUrl(url)
                return webView
            }
            2 -> {
                // Draws the text cursor as a vertical line after the content
                val jobHolder = firstCapture as t0.g_2
                val measurer = secondCapture as j3.x_2
                val nodeState = thirdCapture as j3.h0_2
                val resource = fourthCapture as k0.b1_2
                val key = fifthCapture as a2.b2_2
                val drawScope = p1 as t2.l0_2
                drawScope.a()
                val canvas = drawScope.n
                val alpha = jobHolder.c.k()
                // When alpha is exactly 0, nothing is computed or drawn.
                if (alpha != 0.0f) {
                    val selection = nodeState.b
                    // Only the high 32 bits of nodeState.b are passed to the measurer.
                    val drawInfo = measurer.w((selection shr 32).toInt())
                    val textLayoutState = resource.d()
                    val caretRect: z1.g_2 = if (textLayoutState != null) {
                        textLayoutState.a.c(drawInfo)
                    } else {
                        // With no layout, the rect is all zeros, so after clamping the line sits
                        // at x = halfStroke, with top and bottom at 0.
                        z1.g_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is floored with a floor of 1: 2.7 px becomes 2, and 0.4 px becomes
                    // 1.
                    var strokePx = Math.floor(drawScope.u(k0.o1_2.a).toDouble()).toFloat()
                    if (strokePx < 1.0f) {
                        strokePx = 1.0f
                    }
                    val halfStroke = strokePx / 2
                    var alignedX = caretRect.a + halfStroke
                    // The x is clamped between halfStroke and the Float in the high 32 bits of
                    // canvas.c() minus halfStroke.
                    val maxX = Float.fromBits((canvas.c() shr 32).toInt()) - halfStroke
                    if (alignedX > maxX) alignedX = maxX
                    if (alignedX < halfStroke) alignedX = halfStroke
                    // Odd widths sit on half pixels, even widths on whole pixels
                    val finalX = if (strokePx.toInt() % 2 == 1) {
                        Math.floor(alignedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(alignedX.toDouble()).toFloat()
                    }
                    val top = caretRect.b
                    // Both end points share finalX and differ only in their low-half y, so the
                    // segment is vertical.
                    val offset = (finalX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val bottom = caretRect.d
                    val endOffset = (finalX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                    val path = canvas.n.c
                    val paint = canvas.f()
                    key.applyTo_Pq9zytI(canvas.c(), paint, alpha)
                    val pw = paint as a2.j_2
                    val nativePaint: Paint = pw.a
                    // Each paint property is written only when it differs from the wanted value,
                    // which avoids redundant native updates on every frame.
                    if (pw.d != null) pw.g(null)
                    if (pw.b != 3) pw.e(3)
                    if (nativePaint.strokeWidth != strokePx) pw.l(strokePx)
                    if (nativePaint.strokeMiter != 4.0f) nativePaint.strokeMiter = 4.0f
                    if (pw.b() != 0) pw.j(0)
                    if (pw.c() != 0) pw.k(0)
                    if (pw.a() != 1) pw.h(1)
                    path.u(offset, endOffset, paint)
                }
                return Unit
            }
            3 -> {
                val nodeState = firstCapture as j3.h0_2
                val boundsState = secondCapture as t0.b_2
                val nodeLinks = thirdCapture as j3.n_2
                val config = fourthCapture as a1.w4
                val callback = fifthCapture as Function1<Any?, Any?>
                val scope = p1 as t0.q_2
                val info = boundsState.a
                // Every field of the scope is overwritten on each call. When boundsState.a is
                // null, e, f and g all become null.
                scope.h = nodeState
                scope.i = nodeLinks
                scope.c = config
                scope.d = callback
                scope.e = info?.o
                scope.f = info?.p
                scope.g = if (info != null) t2.l_2.h(info, u2.u1_2.t) as u2.a3_2 else null
                return Unit
            }
            else -> {
                val animationStore = firstCapture as y.d2_2
                val totalRef = secondCapture as Ref.ObjectRef<Any?>
                val valueRef = thirdCapture as Ref.FloatRef
                val sizeState = fourthCapture as y.f3_2
                val changedRef = fifthCapture as Ref.BooleanRef
                // p1 must be a boxed Float. Any other type throws.
                val target = p1 as Float
                // When no change is returned, the trackers and all three refs keep their previous
                // values.
                val change = y.d2_2.g(animationStore.g)
                if (change != null) {
                    val tracker = animationStore.e
                    val time = change.b
                    // The high half of position goes to tracker.o and the low half to tracker.p,
                    // both with the same time.
                    val position = change.a
                    (tracker.o as o2.e_2).a(Float.fromBits((position shr 32).toInt()), time)
                    (tracker.p as o2.e_2).a(Float.fromBits((position and 0xFFFFFFFFL).toInt()), time)
                    // The running total is replaced, not mutated, and valueRef is derived from the
                    // new total through sizeState.
                    val total = (totalRef.element as y.z1_2).a(change)
                    totalRef.element = total
                    valueRef.element = sizeState.i(sizeState.e(total.a))
                    // changedRef holds the negation of y.e2_2.a applied to the gap between the new
                    // value and the target.
                    changedRef.element = !y.e2_2.a(valueRef.element - target)
                }
                // Returns true exactly when a change was found and applied.
                return change != null
            }
        }
    }
}
