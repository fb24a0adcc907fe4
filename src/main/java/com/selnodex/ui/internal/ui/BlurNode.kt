/*
 * Draws a node's content blurred, with room around the bounds so the blur can spread past the
 * edges. Each draw converts the radius and margin to pixels. On API 31 and later, the content is
 * recorded into a reused RenderNode whose blur effect is rebuilt only when the radius changes. On
 * older versions, the content is drawn into a reused bitmap that a StackBlurWorker blurs in place.
 * Either way, the result is drawn shifted back by the margin so the content lines up with its
 * original bounds. onDetach drops the cached objects, and the next draw rebuilds them.
 */
package com.selnodex.ui.internal.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.selnodex.ui.internal.utils.StackBlurWorker
import kotlin.math.ceil

/**
 * Draws content blurred.
 * Hardware path (API 31+) records the content into a RenderNode with a blur RenderEffect.
 * Software path (API < 31) draws the content into an off-screen Bitmap that StackBlurWorker
 * blurs in place.
 */
internal class BlurNode(
    var blurRadius: Dp,
    var captureExpand: Dp,
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * NaN means no blur effect is set yet. NaN never equals a radius, so the next hardware draw
     * always installs the effect.
     */
    private var cachedHwBlurPx: Float = Float.NaN
    private var renderNode: RenderNode? = null

    /**
     * The bitmap, the two canvases wrapping it, and the worker are reused across frames while the
     * expanded size stays the same.
     */
    private var cachedBitmap: Bitmap? = null
    private var cachedSwCanvas: android.graphics.Canvas? = null
    private var cachedComposeCanvas: Canvas? = null
    private var blurWorker: StackBlurWorker? = null

    override fun ContentDrawScope.draw() {
        val density = currentValueOf(LocalDensity)
        val radiusPx = with(density) { blurRadius.toPx() }
        // A zero or negative radius skips every off-screen step and draws the content as is.
        if (radiusPx <= 0f) {
            drawContent()
            return
        }
        if (Build.VERSION.SDK_INT >= 31) {
            drawBlurHardware(radiusPx)
        } else {
            drawBlurSoftware(radiusPx)
        }
    }

    /**
     * The margin covers both the requested expansion and the blur spread. For example, 4dp at
     * density 2 plus a 10px radius gives ceil(8 + 10) = 18px, so a 100x50 area becomes 136x86.
     */
    private fun ContentDrawScope.captureExpandPx(blurSigmaPx: Float): Int =
        ceil(captureExpand.toPx() + blurSigmaPx).toInt()

    /**
     * The only caller reaches this method after checking for API 31, so the newer RenderNode calls
     * are allowed here.
     */
    @SuppressLint("NewApi")
    private fun ContentDrawScope.drawBlurHardware(blurRadiusPx: Float) {
        val w = size.width.toInt()
        val h = size.height.toInt()
        if (w <= 0 || h <= 0) {
            drawContent()
            return
        }

        val captureExpandPx = captureExpandPx(blurRadiusPx)
        val expandedW = w + 2 * captureExpandPx
        val expandedH = h + 2 * captureExpandPx

        val node = renderNode ?: RenderNode("BlurNode").also {
            renderNode = it
            cachedHwBlurPx = Float.NaN // trigger effect setup
        }

        if (node.width != expandedW || node.height != expandedH) {
            node.setPosition(0, 0, expandedW, expandedH)
        }

        if (cachedHwBlurPx != blurRadiusPx) {
            cachedHwBlurPx = blurRadiusPx
            node.setRenderEffect(
                RenderEffect.createBlurEffect(
                    blurRadiusPx, blurRadiusPx, Shader.TileMode.DECAL,
                )
            )
        }

        val canvas = node.beginRecording()
        // Recording at an offset of the margin leaves transparent space on every side for the blur
        // to spread into.
        canvas.translate(captureExpandPx.toFloat(), captureExpandPx.toFloat())
        // Swapping the draw context's canvas sends drawContent into the RenderNode. The previous
        // canvas must be restored before drawing the node.
        val prev = drawContext.canvas
        val layerCanvas = Canvas(canvas)
        drawContext.canvas = layerCanvas
        drawContent()
        drawContext.canvas = prev
        node.endRecording()

        val nativeCanvas = drawContext.canvas.nativeCanvas
        nativeCanvas.save()
        // The negative offset cancels the recording offset, so the content lands where it would be
        // unblurred and the blurred fringe falls outside.
        nativeCanvas.translate(-captureExpandPx.toFloat(), -captureExpandPx.toFloat())
        nativeCanvas.drawRenderNode(node)
        nativeCanvas.restore()
    }

    /**
     * The bitmap is recycled here. The null checks in the software path then create a new one, and
     * a new RenderNode resets the cached radius to NaN.
     */
    override fun onDetach() {
        cachedBitmap?.recycle()
        cachedBitmap = null
        cachedSwCanvas = null
        cachedComposeCanvas = null
        blurWorker = null
        renderNode = null
    }

    private fun ContentDrawScope.drawBlurSoftware(blurRadiusPx: Float) {
        val w = size.width.toInt()
        val h = size.height.toInt()
        if (w <= 0 || h <= 0) {
            drawContent()
            return
        }

        val captureExpandPx = captureExpandPx(blurRadiusPx)
        val expandedW = w + 2 * captureExpandPx
        val expandedH = h + 2 * captureExpandPx

        var bitmap = cachedBitmap
        if (
            bitmap == null || bitmap.width != expandedW || bitmap.height != expandedH
            || bitmap.isRecycled
        ) {
            bitmap = Bitmap.createBitmap(expandedW, expandedH, Bitmap.Config.ARGB_8888)
            cachedBitmap = bitmap
            val sw = android.graphics.Canvas(bitmap)
            cachedSwCanvas = sw
            cachedComposeCanvas = Canvas(sw)
        }
        // The reused bitmap still holds the previous blurred frame, so it is cleared to
        // transparent before drawing.
        bitmap.eraseColor(0)

        val cachedSwCanvas = cachedSwCanvas!!
        cachedSwCanvas.setBitmap(bitmap)
        val composeCanvas = cachedComposeCanvas!!

        val prev = drawContext.canvas
        drawContext.canvas = composeCanvas
        composeCanvas.save()
        composeCanvas.translate(captureExpandPx.toFloat(), captureExpandPx.toFloat())
        drawContent()
        composeCanvas.restore()
        drawContext.canvas = prev

        var worker = blurWorker
        // A worker is kept while it reports that it fits the current expanded size, and replaced
        // otherwise.
        if (worker == null || !worker.fits(expandedW, expandedH)) {
            worker = StackBlurWorker(expandedW, expandedH)
            blurWorker = worker
        }
        // The worker takes a whole-pixel radius of at least 1. For example, 0.6px truncates to 0
        // and is raised to 1.
        worker.blur(bitmap, blurRadiusPx.toInt().coerceAtLeast(1))

        drawContext.canvas.nativeCanvas.drawBitmap(
            bitmap,
            -captureExpandPx.toFloat(),
            -captureExpandPx.toFloat(),
            null,
        )
    }
}
