package app.ui3

import androidx.compose.runtime.MutableState
import com.velvatro.android.VpnViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun AdRotationLoop(
    shownOnce: Ref.BooleanRef,
    userIsPremium: MutableState<Boolean>,
    showAdRotation: () -> Unit,
    adsOn: Boolean,
    viewModel: VpnViewModel,
) {
    // The first ad is shown once after a short delay; later ones never come
    // sooner than the configured interval.
    if (!shownOnce.element && !userIsPremium.value) {
        // Set before the delay, so a cancellation during it still counts the first ad as shown.
        shownOnce.element = true
        delay(1_200)
        showAdRotation()
    }
    // adsOn and a positive interval gate only the repeats. The first ad depends on neither.
    if (!adsOn) return
    val intervalSecs = viewModel.adIntervalSecs
    if (intervalSecs <= 0) return
    while (true) {
        // Waits the larger of the two, e.g. next delay 30 and interval 60 wait 60 s. The loop ends
        // only on cancellation.
        delay(maxOf(viewModel.nextAdDelaySecs.value, intervalSecs).toLong() * 1000)
        showAdRotation()
    }
}
