// STAND-IN for the hosted paywall SDK's missing core: the store types its files use. There is no reducer;
// FlowViewModel.dispatch passes a few messages on to the app's listener.
package com.selnodex.ui.internal.store

import android.app.Activity
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.ui.NavigationEntry
import com.selnodex.ui.internal.utils.TwoWayBinding

sealed class Message {
    object FlowEntered : Message()
    object FlowExited : Message()
    object FocusCommandConsumed : Message()
    class AlertDialogResolved(callbackId: String, choice: String?) : Message()
    class ActionsRequested(val actions: List<SelnodexUI.Action>, entry: NavigationEntry?) : Message()
    class ValueChanged(binding: TwoWayBinding, value: Any, screen: NavigationEntry?) : Message()
}

class AlertDialogState(val callbackId: String)

class ClosingNavigator(val entry: NavigationEntry, val appearanceKey: Any?)

class FocusCommand(val focusId: String?)

class ScrollCommand

class TimerSetCommand

class Effect

/** Purchases run on no store here: the effect does nothing. */
class PurchaseEffectHandler {
    companion object {
        @JvmStatic
        fun handleOnActivity(activity: Activity, effect: Effect, handler: PurchaseEffectHandler, dispatch: (Message) -> Unit) = Unit
    }
}
