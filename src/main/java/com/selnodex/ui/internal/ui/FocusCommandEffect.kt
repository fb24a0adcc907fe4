package com.selnodex.ui.internal.ui

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.selnodex.ui.internal.store.FocusCommand
import com.selnodex.ui.internal.store.Message
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext

// Handles a focus command. With a focus id it waits two frames and stops if the command is no
// longer the current one. Then it hides the keyboard, waits briefly for the IME, clears focus
// and marks the command as consumed.
@OptIn(ExperimentalComposeApi::class)
internal suspend fun focusCommandEffect(
    focusCommand: FocusCommand,
    viewModel: FlowViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    dispatch: (Message) -> Unit,
    imeVisible: State<Boolean>,
) {
    // Only targeted commands wait two frames, so a newer command issued meanwhile can replace this
    // one first.
    if (focusCommand.focusId != null) {
        repeat(2) {
            // withFrameNanos suspends until the next frame; the empty block just marks that frame.
            coroutineContext.monotonicFrameClock.withFrameNanos { }
        }
        // A replaced command returns here without hiding, clearing or dispatching, leaving the
        // newer command pending.
        if (viewModel.state?.ui?.focusCommand != focusCommand) return
    }

    keyboardController?.hide()

    // wait at most 500 ms for the keyboard to disappear
    withTimeoutOrNull(500L) {
        // A timeout gives null, which is ignored: focus is cleared even if the keyboard still
        // shows.
        snapshotFlow { imeVisible.value }.first { visible -> !visible }
    }

    focusManager.clearFocus()

    // Sent on every path except the early return above.
    dispatch(Message.FocusCommandConsumed)
}
