/*
 * Drives two startup steps from coroutines: a timed intro that plays four Animatables together,
 * then hides the intro and resets them, and an ad setup that runs only for a connecting or
 * connected subscription state. The ad setup starts AdRotationLoop each time the lifecycle reaches
 * STARTED. Both functions suspend, so callers must run them from a coroutine.
 */
package app.draw

import app.billing.state.ApiResult
import app.billing.state.ConnectedState
import app.billing.state.ConnectingState
import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velvatro.android.VpnViewModel
import app.ui3.AdRotationLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Coroutine steps for the intro animation and the ad setup of `VpnViewModel`. */
class VpnStartupContinuation {
    suspend fun runStartupSequence(
        scope: CoroutineScope,
        showIntro: MutableState<Boolean>,
        iconScale1: Animatable<Float, AnimationVector1D>,
        iconRotation: Animatable<Float, AnimationVector1D>,
        titleAlpha: Animatable<Float, AnimationVector1D>,
        statsAlpha: Animatable<Float, AnimationVector1D>,
    ) {
        // With the intro already hidden, nothing is animated or reset.
        if (!showIntro.value) return
        // the four intro animations run in parallel
        scope.launch { iconScale1.animateTo(1f, animationSpec = tween(600)) }
        scope.launch { iconRotation.animateTo(360f, animationSpec = tween(600)) }
        scope.launch { titleAlpha.animateTo(1f, animationSpec = tween(400)) }
        scope.launch { statsAlpha.animateTo(1f, animationSpec = tween(500)) }
        // hold, then hide the intro and reset the animations
        delay(1100)
        // The 1100 ms wait outlasts the longest 600 ms tween by 500 ms, so each value normally
        // reaches its target before snapTo moves it back to 0.
        showIntro.value = false
        iconScale1.snapTo(0f)
        iconRotation.snapTo(0f)
        titleAlpha.snapTo(0f)
        statsAlpha.snapTo(0f)
    }

    suspend fun runBillingAdCheck(
        vpnVmPaywall: VpnViewModel,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        subscribedPaywall: MutableState<ApiResult>,
        adState: MutableState<Boolean>,
        onClose: () -> Unit,
    ) {
        val connecting = subscribedPaywall.value is ConnectingState
        val isPremium = subscribedPaywall.value is ConnectedState
        // Only ConnectingState and ConnectedState continue; with ConnectingState, isPremium is
        // false, so the loop receives adsOn = false.
        if (!connecting && !isPremium) return
        vpnVmPaywall.adtechAllowedForCurrentRegion()

        // shared with the ad loop across lifecycle restarts
        val ref = Ref.BooleanRef()
        // Suspends until the lifecycle is destroyed, relaunching the loop on each STARTED and
        // cancelling it when the owner drops below STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdRotationLoop(
                shownOnce = ref,
                userIsPremium = adState,
                showAdRotation = onClose,
                adsOn = isPremium,
                viewModel = vpnVmPaywall,
            )
        }
    }
}
