/*
 * Runs one of several callbacks, chosen by kind, against target and the invocation argument,
 * casting both to the types that branch expects. The branches record a state read under a lock,
 * forward a text snapshot, pass an animation value and velocity on, start a word selection from a
 * pointer change, build border drawing for a cached draw scope, and apply scroll deltas. Border
 * drawing keeps its path, bitmap, canvas and draw scope in the node's BorderCache, so repeated
 * draws reuse them instead of allocating. Scroll branch 5 keeps a fractional remainder in the
 * delegate between calls, so calls for one delegate depend on each other's order.
 */
package render.effects

import animation.AnimationScope
import animation.Converters
import animation.DrawContentAction
import bitmapdraw.CachedBitmapDraw
import cache.DrawCacheScope
import callbacks.Callback
import collection.ReadCountMap
import drawscope.CanvasScope
import drawscope.DrawDefaults
import drawscope.FillStyle
import drawscope.StrokeStyle
import errors.UnmatchedBranchException
import foundation.BorderCache
import foundation.BorderNode
import foundation.CornerMath
import foundation.RectBorderDraw
import foundation.RoundedBorderDraw
import foundation.ScrollDelegate
import geometry.PackedOffset
import geometry.RoundedRect
import geometry.SizeMath
import gestures.SelectionGestureHandler
import graphics.BitmapConfig
import graphics.ColorValue
import app.dispatch.GenericOutline
import graphics.ImageBitmapImpl
import graphics.Images
import graphics.PathImpl
import graphics.PathShapes
import graphics.Paths
import app.dispatch.RectOutline
import graphics.RoundedOutline
import graphics.SolidBrush
import graphics.TintFilterType
import graphics.TintFilters
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import pointer.PointerChange
import scrolling.OffsetScroller
import selection.SelectionModes
import selection.TextFieldState
import text.TextSnapshot
import textinput.BrushDrawAction
import textstate.TextResultSink
import transform.TransformImpl
import units.Dimension
import units.ShapeMath
import units.SizeConversions

/**
 * Any kind other than 0 to 5 falls into the last branch, which casts target to OffsetScroller. A
 * target or arg of the wrong type fails with a ClassCastException.
 */
class EffectDispatcher(val kind: Int, val target: Any?) : Callback {
    /**
     * Side-effect branches return Unit, branch 4 returns the value of its onDrawWithContent call,
     * branch 5 returns a Float and the last branch returns a PackedOffset.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val observer = target as StateObserver
            // Holding the observer lock keeps the current map, scope, token and read map
            // consistent while the read is recorded.
            synchronized(observer.lock) {
                // The !! calls require a map and a scope to be current when this runs; otherwise
                // they throw a NullPointerException.
                val map = observer.currentMap!!
                val scope = map.currentScope!!
                val token = map.currentToken
                var reads = map.currentScopeReads
                // The read map is created on the first read in a scope and registered in
                // scopeToValues, so later reads in the same scope reuse it.
                if (reads == null) {
                    reads = ReadCountMap()
                    map.currentScopeReads = reads
                    map.scopeToValues.set(scope, reads)
                }
                map.recordRead(arg, token, scope, reads)
            }
            Unit
        }
        1 -> {
            (target as TextResultSink).accept(arg as TextSnapshot)
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val block = target as Function2<Any?, Any?, Any?>
            val converter = Converters.floatConverter
            val animationScope = arg as AnimationScope
            // The block gets the current value and the velocity vector turned back into a value by
            // the float converter.
            block.invoke(animationScope.valueState.value, converter.convertFromVector.invoke(animationScope.velocityVector))
            Unit
        }
        3 -> {
            val handler = target as SelectionGestureHandler
            val change = arg as PointerChange
            val position = change.position
            val state = handler.state as TextFieldState
            // Selection runs only when the field has focus, its text is not empty and its layout
            // coordinates exist; it then selects in word mode from the pointer position.
            val handled = if (state.hasFocus() && state.layoutResult().input.text.length != 0 &&
                state.layoutHolder?.coordinates() != null
            ) {
                val layout = state.layoutResult()
                handler.updateSelection(layout, position, false, SelectionModes.word)
                true
            } else {
                false
            }
            // The change is consumed only when a selection was made, so other handlers still see
            // unhandled changes.
            if (handled) {
                change.consume()
            }
            Unit
        }
        4 -> {
            val node = target as BorderNode
            val scope = arg as DrawCacheScope
            val width = node.width
            // Drawing needs a non-negative pixel width and a positive smaller side; a zero width
            // passes. Otherwise only the content is drawn.
            val result = if (scope.density() * width >= 0f && SizeMath.minDimension(scope.params.size()) > 0f) {
                // a zero width means a one pixel hairline
                val strokeWidth = if (Dimension.same(node.width, 0f)) {
                    1f
                } else {
                    // Rounds up to whole pixels, e.g. density 2.5 and width 1.5 give 3.75, so 4.
                    ceil(scope.density() * node.width)
                }
                val minDimension = SizeMath.minDimension(scope.params.size())
                val two = 2f
                // The stroke is capped at half the smaller side, rounded up: for a 10 by 6 size
                // the cap is 3.
                val strokePx = Math.min(strokeWidth, ceil(minDimension / two))
                val halfStroke = strokePx / two
                // Packs halfStroke as both x and y, so outlines start half a stroke in from the
                // corner.
                var topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // Width and height less one full stroke, repacked with width high and height low.
                // For 100 by 40 and a stroke of 4 this gives 96 by 36 at offset (2, 2), so a
                // centred stroke stays inside the bounds.
                val insetWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - strokePx
                val insetHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokePx
                val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (insetWidth.toRawBits().toLong() shl 32)
                // For example a stroke of 3 on a smaller side of 5 gives 6, which is over 5, so
                // the area is filled.
                val doubleStroke = strokePx * two
                // the stroke covers the whole shape, so it is filled instead
                val fillArea = doubleStroke > SizeMath.minDimension(scope.params.size())
                val outline = node.shape.createOutline_Pq9zytI(scope.params.size(), scope.params.layoutDirection, scope)
                when {
                    outline is GenericOutline -> {
                        val brush = node.brush
                        val path = outline.path
                        if (fillArea) {
                            scope.onDrawWithContent(BrushDrawAction(11, outline, brush))
                        } else {
                            // A solid brush gets config 1 and a tint filter of its colour at full
                            // alpha; any other brush gets config 0 and no tint. The config is
                            // passed to Images.create and compared with the cached bitmap's
                            // config.
                            val config: Int
                            val tint = if (brush is SolidBrush) {
                                val filter = TintFilters.tint(TintFilterType.Companion, ColorValue.withAlpha(1f, brush.color))
                                config = 1
                                filter
                            } else {
                                config = 0
                                null
                            }
                            val bounds = (path as PathImpl).bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache and its path are kept across calls; the path is reset
                            // before each reuse.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val borderCache = node.cache!!
                            var clipPath = borderCache.path
                            if (clipPath == null) {
                                clipPath = Paths.create()
                                borderCache.path = clipPath
                            }
                            clipPath.reset()
                            PathShapes.addRect(clipPath, bounds)
                            // The result of combining the bounds rectangle with the outline path
                            // by operation 0 is stored back into clipPath.
                            clipPath.op(clipPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<ImageBitmapImpl?>()
                            // width and height packed into one long
                            val bitmapSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                                (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val imageCache = node.cache!!
                            var image = imageCache.bitmap
                            var imageCanvas = imageCache.canvas
                            val currentConfig = if (image != null) BitmapConfig(image.config()) else null
                            // With no cached bitmap the result is false. With a cached config of 0
                            // it is true. With any other config it is true only when it equals the
                            // requested config.
                            val compatible = if (currentConfig == null || currentConfig.value != 0) {
                                val cachedConfig = if (image != null) BitmapConfig(image.config()) else null
                                cachedConfig != null && config == cachedConfig!!.value
                            } else {
                                true
                            }
                            // The bitmap and canvas are made again when missing, when the scope
                            // size is larger than the bitmap on either axis, or when the config
                            // does not match.
                            if (image == null || imageCanvas == null ||
                                Float.fromBits((scope.params.size() shr 32).toInt()) > image.androidBitmap.width ||
                                Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > image.androidBitmap.height ||
                                !compatible
                            ) {
                                image = Images.create((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                                imageCache.bitmap = image
                                imageCanvas = Images.canvasOf(image)
                                imageCache.canvas = imageCanvas
                            }
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                imageCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.context
                            val drawParams = drawScope.params
                            val drawSize = SizeConversions.toSize(bitmapSize)
                            val layoutDirection = scope.params.layoutDirection
                            // The shared draw scope is pointed at the bitmap canvas for this draw;
                            // the old density, direction, canvas and size are put back afterwards
                            // so the cached scope returns to its earlier state.
                            val oldDensity = drawParams.density
                            val oldLayoutDirection = drawParams.layoutDirection
                            val oldCanvas = drawParams.canvas
                            val oldSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = imageCanvas
                            drawParams.size = drawSize
                            imageCanvas.save()
                            // The whole bitmap area is painted with a black rectangle before the
                            // border is drawn.
                            DrawDefaults.drawRect(drawScope, ColorValue.black, 0L, drawSize, 0f, 58)
                            // Moving by minus the bounds origin maps the bounds' top-left to the
                            // bitmap's (0, 0); the finally block undoes the move even if drawing
                            // throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as TransformImpl).translate(translateX, translateY)
                            try {
                                // The stroke is twice the border width; a stroke is centred on its
                                // path, so the part inside the outline is one border width.
                                DrawDefaults.drawPath(drawScope, outline.path, brush, 0f, StrokeStyle(doubleStroke, 0f, 0, 0, 30), 52)
                                val scopeWidth = Float.fromBits((drawScope.size() shr 32).toInt())
                                val one = 1f
                                // Scale factors of (size + 1) / size, e.g. 101 / 100 = 1.01 for
                                // width 100, enlarge the clip path about its centre by roughly
                                // half a pixel on each side.
                                val scaleX = (scopeWidth + one) / Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val savedSize = drawContext.currentSize()
                                // Canvas state and size are saved, and the finally block restores
                                // them after the scaled draw.
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as TransformImpl).scale(scaleX, scaleY, center)
                                    DrawDefaults.drawPath(drawScope, clipPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.updateSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as TransformImpl).translate(-translateX, -translateY)
                            }
                            imageCanvas.restore()
                            drawParams.density = oldDensity
                            drawParams.layoutDirection = oldLayoutDirection
                            drawParams.canvas = oldCanvas
                            drawParams.size = oldSize
                            image.androidBitmap.prepareToDraw()
                            bitmapRef.element = image
                            // The draw action gets the bounds, the bitmap through its reference,
                            // the packed bitmap size and the tint, if any.
                            scope.onDrawWithContent(CachedBitmapDraw(bounds, bitmapRef, bitmapSize, tint))
                        }
                    }
                    outline is RoundedOutline -> {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // A simple rounded rectangle uses only its top-left radius and is drawn as
                        // one stroked or filled shape with the precomputed offset and inset size.
                        if (ShapeMath.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokePx, 0f, 0, 0, 30)
                            scope.onDrawWithContent(
                                RoundedBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokePx, topLeft, insetSize, stroke)
                            )
                        } else {
                            // Other rounded rectangles build a path in the node's cache, reset on
                            // each call.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val borderCache = node.cache!!
                            var borderPath = borderCache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                borderCache.path = borderPath
                            }
                            borderPath.reset()
                            PathShapes.addRoundRect(borderPath, roundRect)
                            // When not filling, an inner rounded rectangle at (strokePx,
                            // strokePx), with sizes reduced by strokePx and each corner radius
                            // shrunk by the stroke, is combined into the border path by operation
                            // 0. The inner path is made again on each call.
                            if (!fillArea) {
                                val innerPath = Paths.create()
                                val innerWidth = roundRect.width() - strokePx
                                val innerHeight = roundRect.height() - strokePx
                                val topLeftRadius = CornerMath.shrink(strokePx, roundRect.topLeftRadius)
                                val topRightRadius = CornerMath.shrink(strokePx, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerMath.shrink(strokePx, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerMath.shrink(strokePx, roundRect.bottomRightRadius)
                                PathShapes.addRoundRect(
                                    innerPath,
                                    RoundedRect(
                                        strokePx, strokePx, innerWidth, innerHeight,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, innerPath, 0)
                            }
                            scope.onDrawWithContent(BrushDrawAction(10, borderPath, brush))
                        }
                    }
                    else -> {
                        // Outlines that are neither generic nor rounded must be rectangles;
                        // anything else throws UnmatchedBranchException.
                        if (outline !is RectOutline) {
                            throw UnmatchedBranchException(0)
                        }
                        val brush = node.brush
                        // Filling uses offset zero, the full size and a fill style; stroking uses
                        // the half-stroke offset, the inset size and a stroke of strokePx.
                        if (fillArea) {
                            topLeft = 0L
                        }
                        val rectSize = if (fillArea) scope.params.size() else insetSize
                        val style = if (fillArea) FillStyle.instance else StrokeStyle(strokePx, 0f, 0, 0, 30)
                        scope.onDrawWithContent(RectBorderDraw(brush, topLeft, rectSize, style))
                    }
                }
            } else {
                // Too small or negative borders draw only the content.
                scope.onDrawWithContent(DrawContentAction(6))
            }
            result
        }
        5 -> {
            val delegate = target as ScrollDelegate
            val delta = arg as Float
            val state = delegate.value
            // The target position is the current value plus the delta plus the fraction carried
            // from earlier calls.
            val absolute = state.intValue() + delta + delegate.accumulator
            val clamped = ShapeMath.clamp(absolute, 0f, delegate.maxState.intValue().toFloat())
            val unchanged = absolute == clamped
            val consumed = clamped - state.intValue()
            // Only whole pixels are applied and the rest is carried forward. For example, value
            // 10, delta 2.7, carry 0.2 and max 100 give 12.9 and 2.9 consumed. The value becomes
            // 13, the carry becomes -0.1, and 2.7 is returned.
            val rounded = Math.round(consumed)
            state.setIntValue(state.intValue() + rounded)
            delegate.accumulator = consumed - rounded
            // When clamping changed the target, only the consumed amount is returned. For example,
            // value 98, delta 5, no carry and max 100 clamp 103 to 100 and return 2.
            if (!unchanged) consumed else delta
        }
        else -> {
            val scroller = target as OffsetScroller
            val offset = arg as PackedOffset
            // The scroller runs its own scroll with its scope, the packed offset and its source,
            // and the result is wrapped as a PackedOffset again.
            val scrolled = scroller.performScroll(scroller.scope, offset.packed, scroller.source)
            PackedOffset(scrolled)
        }
    }
}
