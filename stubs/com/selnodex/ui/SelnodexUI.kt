// STAND-IN for the hosted paywall SDK's missing core: the flow configuration, its fetch, and the flow screen.
// The screen draws the configuration's texts in order, a button per product (its title and price) and a
// Close button. A product's button starts a purchase that fails at once: the stand-in sells nothing.
package com.selnodex.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.selnodex.Selnodex
import com.selnodex.SelnodexBackend
import com.selnodex.models.SelnodexFlow
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.internal.ui.ActivityProviderEffect
import com.selnodex.ui.internal.ui.BackPressedEffect
import com.selnodex.ui.internal.ui.ContextAwareListener
import com.selnodex.ui.internal.ui.FlowEnteredAction
import com.selnodex.ui.internal.ui.FlowViewModel
import com.selnodex.ui.internal.ui.MessageDispatcher
import com.selnodex.ui.internal.ui.UserArgs
import com.selnodex.ui.internal.ui.attributes.ScreenTransition
import com.selnodex.ui.internal.ui.content
import com.selnodex.ui.listeners.SelnodexFlowEventListener
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult

object SelnodexUI {
    class FlowConfiguration(
        val texts: Map<String, TextItem>,
        val screens: Screens = Screens(emptyMap()),
        val navigators: Map<String, NavigatorConfig> = emptyMap(),
        val assets: Map<String, Asset> = emptyMap(),
    ) {
        class TextItem(val value: String)
        class Asset
        class Screens(val screens: Map<String, Screen>)
        class Screen(val onSystemBack: List<Action>?)
        class NavigatorConfig(val order: Int, val onSystemBack: List<Action>?, val transitions: Map<String, ScreenTransition>?)
    }

    sealed class Action {
        object Close : Action()
    }

    /** The flow's configuration, or an error while the backend has none. */
    fun getFlowConfiguration(flow: SelnodexFlow, callback: ResultCallback<SelnodexResult<FlowConfiguration>>) =
        callback.onResult(SelnodexBackend.configuration?.let { SelnodexResult.Success(it) } ?: Selnodex.noFlow(flow.placementId))
}

@Composable
fun SelnodexFlowScreen(
    flowConfiguration: SelnodexUI.FlowConfiguration,
    products: List<SelnodexPaywallProduct>,
    eventListener: SelnodexFlowEventListener,
) {
    val context = LocalContext.current
    val viewModel = remember(flowConfiguration, products) { FlowViewModel(flowConfiguration, products) }
    val dispatch = remember(viewModel) { MessageDispatcher(viewModel) }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(viewModel, context, eventListener) {
        viewModel.setContextAwareListener(ContextAwareListener(eventListener, context))
        ActivityProviderEffect(viewModel, context)(this)
    }
    DisposableEffect(viewModel, backDispatcher) {
        BackPressedEffect(backDispatcher, viewModel, flowConfiguration, flowConfiguration.navigators, dispatch)(this)
    }
    LaunchedEffect(viewModel) { FlowEnteredAction(viewModel)() }
    content(viewModel, dispatch, flowConfiguration, UserArgs())
}
