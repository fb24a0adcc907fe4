// STAND-IN for the hosted paywall SDK's missing core: the flow's view model and state. The state holds the
// configuration's texts and assets and the products; it has no navigation, scripting or store behind it.
// Messages reach the app's listener: FlowEntered as onFlowShown, requested actions as onActionPerformed.
package com.selnodex.ui.internal.ui

import android.app.Activity
import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset
import com.selnodex.ui.SelnodexUI.FlowConfiguration.TextItem
import com.selnodex.ui.internal.script.StateAccessor
import com.selnodex.ui.internal.store.AlertDialogState
import com.selnodex.ui.internal.store.ClosingNavigator
import com.selnodex.ui.internal.store.FocusCommand
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.store.ScrollCommand
import com.selnodex.ui.internal.store.TimerSetCommand
import com.selnodex.ui.internal.text.StringId
import com.selnodex.ui.internal.text.StringWrapper
import com.selnodex.ui.internal.ui.element.BaseTextElement
import com.selnodex.ui.internal.ui.event.EventDispatcher
import com.selnodex.ui.listeners.SelnodexFlowEventListener

class FlowViewModel(configuration: SelnodexUI.FlowConfiguration, products: List<SelnodexPaywallProduct>) {
    val state: FlowState? = FlowState(Items(configuration.assets), Items(products.associateBy { it.vendorProductId }), Items(configuration.texts))
    val eventDispatcher = EventDispatcher()
    private var listener: ContextAwareListener? = null
    val contextAwareListener get() = listener

    fun setContextAwareListener(listener: ContextAwareListener?) {
        this.listener = listener
    }

    /** The stand-in buys nothing, so it needs no activity. */
    fun setActivityProvider(provider: (() -> Activity)?) = Unit

    fun isNotifyingClose() = false

    fun dispatch(message: Message) {
        val l = listener ?: return
        when (message) {
            Message.FlowEntered -> l.onFlowShown(l.context)
            is Message.ActionsRequested -> message.actions.forEach { l.onActionPerformed(it, l.context) }
            else -> {}
        }
    }

    /** A purchase fails at once: there is no store behind the stand-in. */
    fun purchase(product: SelnodexPaywallProduct) {
        val l = listener ?: return
        l.onPurchaseStarted(product, l.context)
        l.onPurchaseFailure(SelnodexError("No store: nothing is sold here", SelnodexErrorCode.REQUEST_FAILED), product, l.context)
    }

    fun resolveState() = StateAccessor { null }

    fun resolveTextWith(
        stringId: StringId,
        attributes: BaseTextElement.Attributes?,
        texts: Map<String, TextItem>,
        products: Map<String, SelnodexPaywallProduct>,
        assets: Map<String, Asset>,
    ) = resolveText(stringId.id, texts, products, assets)

    fun resolveText(textId: String, texts: Map<String, TextItem>, products: Map<String, SelnodexPaywallProduct>, assets: Map<String, Asset>) =
        StringWrapper(texts[textId]?.value ?: textId)

    fun derivedAssets() = AssetsSource(this)()
    fun derivedTexts() = TextsSource(this)()
    fun derivedProducts() = ProductsSource(this)()
    fun derivedScrollCommand() = ScrollCommandSource(this)()
    fun derivedTimerCommands() = TimerCommandsSource(this)()
    fun derivedFocusCommand() = FocusCommandSource(this)()
    fun derivedCurrentFocusId() = CurrentFocusIdSource(this)()
}

class FlowState(
    val assets: Items<Asset>?,
    val products: Items<SelnodexPaywallProduct>?,
    val texts: Items<TextItem>?,
    val navigation: NavigationState? = null,
    val ui: UiState? = null,
)

class Items<T>(val items: Map<String, T>)

class NavigationState(val entries: Map<String, NavigationEntry>, val closingEntries: Map<String, ClosingNavigator>)

class UiState(
    val currentFocusId: String?,
    val alertDialog: AlertDialogState?,
    val focusCommand: FocusCommand?,
    val isLoading: Boolean,
    val scrollCommand: ScrollCommand?,
    val timerCommands: Map<String, TimerSetCommand>,
)

class NavigationEntry(val screenInstanceId: String, val screenType: String, val transitionId: String?, val epoch: Int)

class VisibleNavigator(
    val navId: String,
    val config: SelnodexUI.FlowConfiguration.NavigatorConfig,
    entry: NavigationEntry,
    isClosing: Boolean,
    appearanceKey: Any?,
)

class ContextAwareListener(listener: SelnodexFlowEventListener, val context: Context) : SelnodexFlowEventListener by listener

class UserArgs

enum class LifecycleEvent { WILL_APPEAR, DID_APPEAR, WILL_DISAPPEAR, DID_DISAPPEAR }
