/*
 * Registers a back-press callback for the life of a DisposableEffect and sends each press through
 * up to three stages, in order. While the view model is notifying close, the press is passed on.
 * Otherwise, the configured navigator with the highest order supplies back actions, from its
 * current screen or else from the navigator itself, and these are dispatched as messages. Failing
 * that, a context-aware listener may consume the press, and if it declines, the press goes to the
 * dispatcher's other callbacks.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message

internal class BackPressedEffect(
    private val backDispatcher: OnBackPressedDispatcher?,
    private val viewModel: FlowViewModel,
    private val viewConfig: SelnodexUI.FlowConfiguration,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val dispatch: (Message) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The callback is created enabled, so it intercepts presses as soon as it is added.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While closing, step aside so the dispatcher passes the back press on.
                if (viewModel.isNotifyingClose()) {
                    // Disabling around onBackPressed keeps the dispatcher from calling this same
                    // callback again and recursing; it is re-enabled right after.
                    isEnabled = false
                    backDispatcher?.onBackPressed()
                    isEnabled = true
                    return
                }

                // Entries whose navigator has no config are ignored. For example, entries a and b
                // with orders 1 and 3 pick b. No usable entry gives null and skips to the
                // listener.
                val topEntry = viewModel.state?.navigation?.entries
                    ?.mapNotNull { (navId, entry) ->
                        navigatorConfigs[navId]?.let { Triple(navId, it, entry) }
                    }
                    ?.maxByOrNull { it.second.order }

                if (topEntry != null) {
                    val (navId, config, entry) = topEntry
                    // A screen-level onSystemBack takes precedence over the navigator's own; if
                    // both are null, the press falls through to the listener.
                    val actions = viewConfig.screens.screens[entry.screenType]?.onSystemBack
                        ?: config.onSystemBack

                    if (actions != null) {
                        // Each action becomes a message bound to navId and is dispatched in list
                        // order. An empty but non-null list still returns here and consumes the
                        // press.
                        isEnabled = false
                        actions.forEach { action -> dispatch(action.backActionToMessage(navId)) }
                        isEnabled = true
                        return
                    }
                }

                val listener = viewModel.contextAwareListener
                // If the listener returns false, the press goes on to the dispatcher; with no
                // listener at all, this callback swallows the press.
                if (listener != null && !listener.onBackPressed(listener.context)) {
                    isEnabled = false
                    backDispatcher?.onBackPressed()
                    isEnabled = true
                }
            }
        }
        backDispatcher?.addCallback(callback)
        // Removing the callback on dispose stops it from handling presses for this view model
        // afterwards.
        return scope.onDispose { callback.remove() }
    }
}
