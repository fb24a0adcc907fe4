/*
 * Packs many small one-argument callbacks into one class. invoke switches on kind, and captured is
 * the object the chosen branch was bound to; the branch casts both captured and the incoming value
 * to the types it needs, so a mismatched kind, captured and value fails at the cast. Branches
 * cover graphics-layer setup, clipped and layered drawing, semantics setters, focus and
 * cancellation handling, alignment-line collection, inset ruler publishing, input-session teardown
 * and drag-and-drop cleanup. Seventeen branches return Unit; the rest return a Boolean, a String,
 * a color, a traversal action or the called function's result. Any kind outside 0 through 28 falls
 * to the shadow branch.
 */
package app.dispatch

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import app.actions.DisposeAction
import app.actions.DrawAction
import app.actions.SuspendAction
import app.animation.AnimatedTarget
import androidx.compose.animation.core.AnimationVector4D
import app.async.Launcher
import app.callbacks.Callback
import app.canvas.CanvasDrawContext
import kotlinx.coroutines.channels.Channel
import androidx.collection.IntSet
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.ScatterSet
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.draw.ContentDrawingScope
import app.draw.DrawingScope
import app.drawing.CanvasRestorer
import app.drawtransform.ContextTransform
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.events.NodeEvent
import app.focus.FocusChangedNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.Modifier
import app.layer.RenderLayer
import app.layout.AlignmentLineSet
import app.layout.AlignmentOwner
import app.layout.LayoutTreeNode
import app.layout.NodeTraversal
import app.layout.RulerScope
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.semantics.value
import app.measure.CoordinateUtils
import app.measure.InsetRulers
import app.measure.InsetsTypeImpl
import app.node.TargetNode
import app.pending.PendingOwner
import app.platform.LayerDrawHost
import app.platform.PlatformObserver
import app.platform.NodeStateDescription as PlatformText
import app.platform.SessionRegistry
import app.platform.SnapshotScheduler
import app.platform.ViewHolderNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsSetters
import app.shadow.ShadowSpec
import app.textinput.InputSession
import app.transform.TransformSpec
import androidx.compose.foundation.gestures.ScrollScope
import app.traversal.LinkedNode
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.unit.PackedSize
import androidx.compose.ui.unit.Density
import app.unit.SizeConversions
import app.values.ValueProducer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

/**
 * kind and captured are fixed per instance, so binding a different object needs a new instance, as
 * branch 27 does when it builds its nested visitor.
 */
class MultiActionLambda(
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(1), Callback {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val spec = captured as LayerSpec
                val scope = (value as GraphicsLayerScope) as ReusableLayerScope
                scope.setScaleX(spec.scaleX)
                scope.setScaleY(spec.scaleY)
                scope.setAlpha(spec.alpha)
                // Both translations are forced to 0 on every call, whatever the spec holds, so a
                // spec cannot move the layer.
                scope.setTranslationX(0.0f)
                scope.setShadowElevation(spec.shadowElevation)
                scope.setTranslationY(0.0f)
                val rotationZ = spec.rotationZ
                // rotationZ is written to the field directly, so its mutatedFields bit is ORed in
                // by hand and only when the value differs; an unchanged value leaves mutatedFields
                // as it was.
                if (scope.rotationZ != rotationZ) {
                    scope.mutatedFields = scope.mutatedFields or 0x400
                    scope.rotationZ = rotationZ
                }
                scope.setCameraDistance(spec.cameraDistance)
                scope.setTransformOrigin(spec.transformOrigin)
                scope.setShape(spec.shape)
                scope.setClip(spec.clip)
                scope.setAmbientShadowColor(spec.ambientShadowColor)
                scope.setSpotShadowColor(spec.spotShadowColor)
                scope.setCompositingStrategy(0)
                val blendMode = spec.blendMode
                // Same pattern as rotationZ: blendMode's bit is set only on an actual change.
                if (scope.blendMode != blendMode) {
                    scope.mutatedFields = scope.mutatedFields or 0x80000
                    scope.blendMode = blendMode
                }
                Unit
            }
            1 -> {
                // Only a non-null cause cancels the signal; completing with null leaves it
                // untouched.
                val cause = value as Throwable?
                if (cause != null) {
                    (captured as CancellationSignal).cancel()
                }
                Unit
            }
            2 -> {
                SemanticsSetters.setRole(value as SemanticsPropertyReceiver, (captured as Role).value)
                Unit
            }
            3 -> {
                SemanticsSetters.setContentDescription(value as SemanticsPropertyReceiver, captured as String)
                Unit
            }
            4 -> {
                (value as MutableList<Float>).add((captured as ValueProducer).invoke() as Float)
                true
            }
            5 -> {
                val scope = value as DrawingScope
                val layer = captured as RenderLayer
                val clipPath = layer.clipPath
                // The path clip is applied only when clipping is on, the layer uses a path clip,
                // and a path exists; otherwise the layer draws without the save and restore.
                if (layer.clip && layer.usesPathClip && clipPath != null) {
                    val context = scope.drawContext
                    val previousSize = context.size
                    context.canvas.save()
                    try {
                        ((context.transform as ContextTransform).context as CanvasDrawContext).canvas.clipPath(clipPath)
                        layer.drawInto(scope)
                    } finally {
                        // Restoring in finally undoes the save and clip even if drawInto throws,
                        // and hands back the size read before drawing.
                        CanvasRestorer.restore(context, previousSize)
                    }
                } else {
                    layer.drawInto(scope)
                }
                Unit
            }
            6 -> {
                val state = value as FocusState
                val node = captured as FocusChangedNode
                // The node takes the new state before its listener runs, so the listener sees the
                // node already updated.
                node.applyState(state)
                val listener = node.onStateChanged
                if (listener != null) {
                    listener.invoke(state)
                }
                Unit
            }
            7 -> {
                val cause = value as Throwable?
                val owner = captured as PendingOwner
                val waiter = owner.pending
                if (waiter != null) {
                    // The waiter is cancelled with the same cause it completed with, possibly
                    // null, and then dropped so a later call finds nothing to cancel.
                    waiter.cancel(cause)
                }
                owner.pending = null
                Unit
            }
            // Branches 8 to 10 print "(this)" for an element that is the collection itself, which
            // keeps toString from recursing into the same collection forever.
            8 -> if (value !== captured as ObjectList<*>) value.toString() else "(this)"
            9 -> if (value !== captured as ScatterSet<*>) value.toString() else "(this)"
            10 -> if (value !== captured as ScatterMap<*, *>) value.toString() else "(this)"
            // Plain equals test against the captured value.
            11 -> value == captured
            12 -> {
                // Vector order is v1 alpha, v2 lightness, v3 and v4 the two Oklab axes; for
                // example v3 = 0.7 becomes 0.5 and v2 = -0.1 becomes 0.0.
                val vector = value as AnimationVector4D
                // Clamp each component into its valid range before building the color.
                var lightness = vector.v2
                if (lightness < 0.0f) {
                    lightness = 0.0f
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f
                }
                var axisA = vector.v3
                if (axisA < -0.5f) {
                    axisA = -0.5f
                }
                if (axisA > 0.5f) {
                    axisA = 0.5f
                }
                var axisB = vector.v4
                if (axisB < -0.5f) {
                    axisB = -0.5f
                }
                if (axisB > 0.5f) {
                    axisB = 0.5f
                }
                var alpha = vector.v1
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }
                // The clamped components form an Oklab color that is then converted into the
                // captured target color space and wrapped as a ColorValue.
                val converted = ColorValue.convert(
                    Colors.fromComponents(lightness, axisA, axisB, alpha, ColorSpaces.Oklab),
                    captured as ColorSpace,
                )
                ColorValue(converted)
            }
            // True while the value has not yet reached the animation's current target state.
            13 -> value != (captured as AnimatedTarget).targetState.value
            14 -> {
                val scope = value as GraphicsLayerScope
                // Reading the State here means the alpha is taken fresh on each invocation.
                val alpha = (captured as State<Float>).value
                (scope as ReusableLayerScope).setAlpha(alpha)
                Unit
            }
            15 -> {
                val owner = value as AlignmentOwner
                val lines = captured as AlignmentLineSet
                // An owner whose placeOrder is Int.MAX_VALUE adds nothing; otherwise stale lines
                // are recomputed through layoutChildren before being read.
                if (owner.placeOrder != Int.MAX_VALUE) {
                    if (owner.alignmentLines.dirty) {
                        owner.layoutChildren()
                    }
                    for (entry in owner.alignmentLines.lineMap.entries) {
                        // Each line is first added at the owner's inner coordinator, with the
                        // position stored in its map.
                        AlignmentLineSet.addLine(lines, entry.key, entry.value, owner.innerCoordinator)
                    }
                    // Walk up from the inner coordinator to the owner's own one.
                    var coordinator = owner.innerCoordinator.wrappedBy!!
                    // Every coordinator from the one wrapping the owner's inner coordinator up to,
                    // but not including, lines.owner's inner coordinator contributes its recorded
                    // lines; the wrappedBy chain must reach that coordinator, or the !! throws.
                    while (coordinator != lines.owner.innerCoordinator) {
                        for (line in lines.linesFor(coordinator).keys) {
                            AlignmentLineSet.addLine(lines, line, lines.positionFor(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                Unit
            }
            16 -> {
                val node = value as TargetNode
                (captured as MutableVector<TargetNode>).add(node)
                true
            }
            17 -> {
                val density = value as Density
                (captured as LayoutTreeNode).updateDensity(density)
                Unit
            }
            18 -> {
                val event = value as NodeEvent
                val node = captured as Modifier.Node
                if (node.isAttached) {
                    Launcher.launch(node.coroutineScope, block = SuspendAction(node, event, null, 20))
                }
                Unit
            }
            19 -> (value as ScrollScope).scrollBy((captured as TransformSpec).amount)
            20 -> {
                val scope = value as RulerScope
                val ownerView = (captured as ViewHolderNode).ownerView
                // With no ruler consumers registered nothing is provided and rulersProvided stays
                // as it was.
                if (ownerView.insetsListener.rulerConsumers.count() > 0) {
                    scope.rulersProvided = true
                    val coordinator = scope.coordinator
                    val coordinates = coordinator.coordinates()
                    val cachedSize = scope.cachedSize
                    // Size and position are only cached while still unset.
                    if (PackedSize.matches(cachedSize, 9223372034707292159L)) {
                        // The cached size is the coordinate bounds rounded to whole pixels, and
                        // the position is taken from the root at the same moment.
                        scope.cachedSize = SizeConversions.roundToIntSize(CoordinateUtils.boundsSize(coordinates))
                        scope.cachedPosition = coordinates.rootPosition()
                    }
                    // The node's ruler tracker is invalidated before new values are provided.
                    coordinator.layoutNode().rulerTracker.invalidate()
                    val position = coordinates.rootPosition()
                    val valuesByType = ownerView.insetsListener.insetsValuesByType
                    // The root position is packed: x in the high 32 bits, y in the low 32;
                    // 0x0000000A00000014 gives x = 10 and y = 20.
                    val x = (position shr 32).toInt()
                    val y = (position and 0xffffffffL).toInt()
                    for (type in InsetRulers.types) {
                        // Every inset type must have an entry in valuesByType, otherwise the !!
                        // throws.
                        val insets = valuesByType.get(type)!!
                        val typeImpl = type as InsetsTypeImpl
                        InsetRulers.provideInsets(scope, typeImpl.current, insets.currentInsets, x, y)
                        // Current and maximum insets are always provided; source and target insets
                        // are added only while that type is animating.
                        if (insets.isAnimating.value) {
                            InsetRulers.provideInsets(scope, insets.sourceRuler, insets.sourceInsets, x, y)
                            InsetRulers.provideInsets(scope, insets.targetRuler, insets.targetInsets, x, y)
                        }
                        InsetRulers.provideInsets(scope, typeImpl.maximum, insets.maximumInsets, x, y)
                    }
                    val cutoutRects = ownerView.insetsListener.displayCutoutRects
                    if (cutoutRects.isNotEmpty()) {
                        val cutoutRulers = ownerView.insetsListener.displayCutoutRulers
                        val content = cutoutRects.content
                        val size = cutoutRects.size
                        for (index in 0 until size) {
                            val rectState: State<Rect> = content[index] as MutableState<Rect>
                            // Cutout rects and cutout rulers are matched by index, so both lists
                            // must be at least size long.
                            val rulers = cutoutRulers.get(index)
                            val rect = rectState.value
                            // Each cutout rect feeds its four edges to the matching four rulers.
                            scope.provide(rulers.left(), rect.left)
                            scope.provide(rulers.top(), rect.top)
                            scope.provide(rulers.right(), rect.right)
                            scope.provide(rulers.bottom(), rect.bottom)
                        }
                    }
                }
                Unit
            }
            21 -> {
                val node = value as SemanticsNode
                (captured as IntSet).contains(node.id)
            }
            22 -> PlatformText.describeNode(value as SemanticsNode, captured as Resources)
            // Builds a new DisposeAction of kind 9 bound to the observer instead of acting now.
            23 -> DisposeAction(9, captured as PlatformObserver)
            24 -> {
                // Only the first caller schedules a dispatch.
                if (SnapshotScheduler.dispatchPending.compareAndSet(false, true)) {
                    (captured as Channel<Unit>).trySend(Unit)
                }
                Unit
            }
            25 -> {
                val scope = value as DrawingScope
                val host = captured as LayerDrawHost
                val canvas = scope.drawContext.canvas
                // Without a draw block the layer draws nothing here.
                val block = host.drawBlock
                if (block != null) {
                    block.invoke(canvas, scope.drawContext.layer as RenderLayer?)
                }
                Unit
            }
            26 -> {
                val session = value as InputSession
                val request = session.pendingRequest
                // A pending request is disposed and cleared before the session leaves the
                // registry, so it is not left attached to a removed session.
                if (request != null) {
                    session.dispose(request)
                    session.pendingRequest = null
                }
                val registry = captured as SessionRegistry
                val sessions = registry.sessions
                val content = sessions.content
                val size = sessions.size
                var index = 0
                // Linear search by equals; index ends at -1 when the session is absent, and then
                // nothing is removed.
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (content[index] == session) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    sessions.removeAt(index)
                }
                // onEmpty runs whenever the list is empty after this call, including when the
                // session was never in it.
                if (sessions.size == 0) {
                    registry.onEmpty.invoke()
                }
                Unit
            }
            27 -> {
                val node = value as LinkedNode
                val action: TraverseDescendantsAction
                // Detached nodes skip their whole subtree but traversal goes on with siblings.
                if (!node.node.isAttached) {
                    action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.activeChild
                    if (child != null) {
                        val event = captured as DragAndDropEvent
                        // The active child is visited by a fresh visitor bound to the same event;
                        // its descendants are walked only if that visit says to continue.
                        val visitor = MultiActionLambda(27, event)
                        if (visitor.invoke(child) == TraverseDescendantsAction.ContinueTraversal) {
                            NodeTraversal.traverseDescendants(child, visitor)
                        }
                    }
                    // The active child and last event are cleared after the child's subtree has
                    // been handled, whether or not one existed.
                    node.activeChild = null
                    node.lastEvent = null
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                action
            }
            28 -> {
                val drawScope = value as ContentDrawingScope
                (captured as DrawAction).invoke(drawScope)
                // The captured action draws first, so whatever it paints lies beneath the content
                // drawn after it.
                drawScope.drawContent()
                Unit
            }
            else -> {
                val scope = value as GraphicsLayerScope
                val shadow = captured as ShadowSpec
                val elevation = shadow.elevation
                val reusable = scope as ReusableLayerScope
                // Elevation is scaled by density before being set; 4 with density 2.5 gives 10.
                reusable.setShadowElevation(reusable.density * elevation)
                reusable.setShape(shadow.shape)
                reusable.setClip(shadow.clip)
                reusable.setAmbientShadowColor(shadow.ambientColor)
                reusable.setSpotShadowColor(shadow.spotColor)
                Unit
            }
        }
    }
}
