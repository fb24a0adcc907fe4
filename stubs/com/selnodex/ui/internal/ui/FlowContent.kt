// STAND-IN for the hosted paywall SDK's missing core: the flow's composition locals, screen helpers and
// content. The stand-in's screens carry no elements, lifecycle actions or animations.
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset
import com.selnodex.ui.SelnodexUI.FlowConfiguration.NavigatorConfig
import com.selnodex.ui.SelnodexUI.FlowConfiguration.TextItem
import com.selnodex.ui.internal.store.FocusCommand
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.store.ScrollCommand
import com.selnodex.ui.internal.store.TimerSetCommand
import com.selnodex.ui.internal.text.StringWrapper
import com.selnodex.ui.internal.ui.element.Dispatch
import com.selnodex.ui.internal.ui.element.UIElement

internal val LocalScrollCommand = compositionLocalOf<ScrollCommand?> { null }
internal val LocalTimerCommands = compositionLocalOf<Map<String, TimerSetCommand>> { emptyMap() }
internal val LocalFocusCommand = compositionLocalOf<FocusCommand?> { null }
internal val LocalCurrentFocusId = compositionLocalOf<String?> { null }
internal val LocalDispatch = compositionLocalOf<Dispatch> { {} }
internal val LocalResolveAssets = compositionLocalOf<() -> Map<String, Asset>> { { emptyMap() } }
internal val LocalTexts = compositionLocalOf<Map<String, TextItem>> { emptyMap() }
internal val LocalResolveText = compositionLocalOf<(String) -> StringWrapper> { { StringWrapper(it) } }
internal val LocalResolveState = compositionLocalOf<() -> FlowState?> { { null } }
internal val localNavigatorConfig = compositionLocalOf<NavigatorConfig?> { null }
internal val localNavigatorEntry = compositionLocalOf<NavigationEntry> { error("no navigator entry") }
internal val localScreenBundle = compositionLocalOf { SelnodexUI.FlowConfiguration.Screens(emptyMap()) }
internal val localScreenInstance = compositionLocalOf<NavigationEntry?> { null }

@Composable
internal fun renderScreen(screenType: String, bundle: SelnodexUI.FlowConfiguration.Screens, dispatch: Dispatch) = Unit

internal fun resolveScreenLifecycle(
    event: LifecycleEvent,
    entry: NavigationEntry,
    bundle: SelnodexUI.FlowConfiguration.Screens,
    config: NavigatorConfig,
): List<SelnodexUI.Action>? = null

internal fun Modifier.applyAnimations(animations: List<AnimationPrimitive<Float>>) = this

internal fun List<AnimationPrimitive<Float>>.totalDurationMillis() = maxOfOrNull { it.delayMillis + it.durationMillis } ?: 0L

internal fun Modifier.fillWithBaseParams(element: UIElement) = this

internal fun normalizedScrollValue(scrollState: ScrollState, reverseScrolling: Boolean): Float {
    val value = if (scrollState.maxValue > 0) scrollState.value.toFloat() / scrollState.maxValue else 0f
    return if (reverseScrolling) 1f - value else value
}

internal fun SelnodexUI.Action.backActionToMessage(navId: String): Message = Message.ActionsRequested(listOf(this), null)

/** The configuration's texts in order, a button per product, and Close (requested as SelnodexUI.Action.Close). */
@Composable
internal fun content(viewModel: FlowViewModel, dispatch: (Message) -> Unit, viewConfig: SelnodexUI.FlowConfiguration, userArgs: UserArgs) {
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.CenterHorizontally,
        ) {
            viewConfig.texts.values.forEach { Text(it.value) }
            viewModel.derivedProducts().values.forEach { product: SelnodexPaywallProduct ->
                Button(onClick = { viewModel.purchase(product) }) { Text(product.localizedTitle + " " + product.localizedPrice) }
            }
            TextButton(onClick = { dispatch(Message.ActionsRequested(listOf(SelnodexUI.Action.Close), null)) }) { Text("Close") }
        }
    }
}
