/*
 * Draws a field of rising, swaying particles on a Compose canvas and handles taps on a text field.
 * For each particle, ParticleCanvasDrawer turns its phase and the time state into a looping
 * progress value. From that value it derives the height, sine drift, fade, shrink and colour, then
 * draws an optional glow and a core circle. The highlighted flag speeds the rise, widens the drift
 * and changes the colour of hues other than 0 and 1. TextFieldTapHandler first runs its focus
 * branch and then, when enabled, either sends a new value built from the tapped offset or passes
 * the tap to selectionManager.
 */
package app.draw

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.errorContainer
import app.theme.inverseOnSurface
import e3.o0_2
import k0.b1_2
import k0.j0_2
import kotlin.math.sin
import u2.v1_2
import v0.a1_2
import j3.a
import j3.t
import u2.b
import y1.a
import z1.a
import v0.g

/**
 * An instance can be passed wherever a draw lambda over DrawScope is expected, and the three State
 * values are read through .value on every call, so each frame uses their current values.
 */
class ParticleCanvasDrawer(
    private val particles: List<Particle>,
    private val highlighted: Boolean,
    private val time: State<Float>,
    private val time2: State<Float>,
    private val time2Scale: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height

        particles.forEach { particle ->
            val gravity = if (highlighted) 1.8f else 1f
            val layerSpeedMultiplier = when (particle.layer) {
                0 -> 0.6f
                1 -> 1f
                else -> 1.4f
            }

            // Calculate particle physics
            val particleTime = (particle.phase + time.value * gravity * particle.baseSpeed * layerSpeedMultiplier) % 1f
            val y = canvasHeight * (1f - particleTime)
            // Horizontal drift
            val driftAmount = sin(particle.phase * 6.2832f + time2.value) * canvasWidth * (if (highlighted) 0.08f else 0.04f)
            val x = particle.x * canvasWidth + driftAmount

            // Alpha calculation with fade in/out curves
            val fadeInCurve = (particleTime * 4f).coerceIn(0f, 1f)
            val fadeOutCurve = ((1f - particleTime) * 3f).coerceIn(0f, 1f)
            val baseAlpha = particle.baseAlpha * fadeInCurve * fadeOutCurve

            // Scale alpha by the shared alpha state
            val alpha = baseAlpha * time2Scale.value

            // Calculate particle size, shrinking slightly as it rises
            val sizeMultiplier = 0.7f + (1f - particleTime) * 0.3f
            val currentSize = particle.size * sizeMultiplier

            // Get color based on the hue variation
            val baseColor = when (particle.hue) {
                0 -> errorContainer.copy(alpha = alpha)
                1 -> inverseOnSurface.copy(alpha = alpha)
                else -> (if (highlighted) inverseOnSurface else errorContainer).copy(alpha = alpha)
            }

            // Draw the particle
            if (currentSize > 2.5f) { // Add soft glow for larger particles
                // The glow is drawn first, at twice the radius and 30% of the alpha, so the core
                // circle paints over it.
                canvas.drawCircle(
                    color = baseColor.copy(alpha = alpha * 0.3f),
                    radius = currentSize * 2f,
                    center = Offset(x, y),
                )
            }

            canvas.drawCircle(
                color = baseColor,
                radius = currentSize,
                center = Offset(x, y),
            )
        }
    }
}

class TextFieldTapHandler(
    private val state: b1_2,
    private val focusRequester: y1.x_2,
    private val enabled: Boolean,
    private val selectionManager: a1_2,
    private val offsetMapping: j3.x_2,
) : (z1.e_2) -> Unit {
    override fun invoke(tap: z1.e_2) {
        // Request focus when not focused yet
        if (!state.b()) {
            y1.x_2.a(focusRequester)
        } else {
            val inputSession = state.c
            if (inputSession != null) {
                (inputSession as v1_2).b()
            }
        }
        // state.b() is read again after the focus branch, and nothing below runs unless enabled is
        // also true.
        if (state.b() && enabled) {
            if (state.a() != j0_2.Selection) {
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val position = tap.a
                    val editState = state.d
                    val onValueChange = state.v
                    // Place the cursor at the tapped offset
                    val cursor = offsetMapping.t(layoutResult.b(position, true))
                    onValueChange.invoke(j3.h0_2.a(editState.o as j3.h0_2, null, o0_2.b(cursor, cursor), 5))
                    // The mode switches to Cursor only when this text is non-empty; with empty
                    // text the value is still sent but the mode stays unchanged.
                    if (state.a.a.o.length > 0) {
                        state.k.value = j0_2.Cursor
                    }
                }
            } else {
                selectionManager.g(tap)
            }
        }
    }
}
