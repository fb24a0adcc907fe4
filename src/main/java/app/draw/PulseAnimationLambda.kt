/*
 * Runs inside the button's LaunchedEffect each time the state changes, comparing the new state
 * with the previous one stored in stateHolder. It animates only on the move from connecting to
 * connected.
 */
package app.draw

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.billing.state.ConnectedState
import app.billing.state.ConnectingState
import app.billing.state.ConnectionState

// Bounces the button when a connection attempt succeeds, then records the new state.
internal suspend fun pulseAnimation(
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
    connectionState: ConnectionState,
    stateHolder: MutableState<ConnectionState>,
) {
    if (connectionState is ConnectedState) {
        if (stateHolder.value is ConnectingState) {
            // Scales up to 1.06 in 160 ms, then springs back to 1. Each animateTo suspends until
            // it finishes, so the two steps run in order.
            scaleAnimatable.animateTo(
                1.06f,
                animationSpec = tween(
                    durationMillis = 160,
                    easing = FastOutSlowInEasing,
                ),
            )
            scaleAnimatable.animateTo(
                1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium,
                ),
            )
        }
    }
    // Stored after any bounce, so the next call sees this state as the previous one; this runs for
    // every state.
    stateHolder.value = connectionState
}
