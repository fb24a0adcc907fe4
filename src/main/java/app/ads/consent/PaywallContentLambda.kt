/*
 * Five Compose-side lambda bodies share this class, and caseIndex chooses which one invoke runs,
 * with ctx, vpnVm and rs cast as that case needs. Case 0 forwards a lifecycle owner and callbacks
 * to LifecycleEffects.observe. Case 1 composes the paywall perk rows. Case 2 wraps content in a
 * styled container. Case 3 emits a box layout node whose modifier reports layout through a
 * remembered StateUpdater. The last case turns a new animated value into a scroll delta and adds
 * the consumed part to a running float.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ads.consent

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.lifecycle.LifecycleOwner
import app.ui.StateUpdater
import app.billing.UsageStatus
import com.velvatro.android.VpnViewModel
import components.ContainerKt
import composable.ComposableContent
import gestures.AnimatedValue
import gestures.ScrollSession
import kotlin.jvm.internal.Ref
import layout.BoxPolicies
import layout.SizeModifiers
import layout.SpacerModifiers
import material.ContainerStyle
import measure.LayoutCallbackModifiers
import node.NodeSetters
import app.ui3.PaywallPerks as PaywallUiKt
import app.ui3.PaywallStrings as StringResourcesKt
import app.ui.state.ComposeHelpers
import app.ui.end
import app.ui.shouldExecute
import androidx.compose.runtime.Composer as ComposerImpl
import d1.*
import app.ui.state.ReadableState
import androidx.compose.runtime.MutableState
import runtime.SlotMarkers
import runtime.TraceMarkers
import vpn.dollarvpn.app.R

// Several Compose lambdas sharing one class; caseIndex selects the body.
class PaywallContentLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val caseIndex: Int

    /**
     * The first captured value, a LifecycleOwner, label string, Modifier or FloatRef depending on
     * caseIndex. vpnVm and rs are likewise reinterpreted per case.
     */
    @JvmField
    val ctx: Any?

    @JvmField
    val vpnVm: Any?

    @JvmField
    val rs: Any?

    constructor(ctx: Any?, vpnVm: Any?, content: Function<*>?, flags: Int, caseIndex: Int) {
        // The flags argument is not stored, and both constructors fill the same four fields.
        this.caseIndex = caseIndex
        this.ctx = ctx
        this.vpnVm = vpnVm
        this.rs = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val owner = ctx as LifecycleOwner; val onEvent = vpnVm as Function1<*, *>; val onDisposed = rs as Function0<*>
            LifecycleEffects.observe(owner, onEvent, onDisposed, p1 as Composer, ComposeHelpers.changedFlags(1))
            Unit
        }
        1 -> {
            val dataLabel = ctx as String?; val vpn = vpnVm as VpnViewModel
            val lastUsageState = rs as ReadableState
            val composer = p1 as Composer
            val changed = p2 as Int
            val composerImpl = composer as ComposerImpl
            // If shouldExecute returns false the group is skipped with skipToGroupEnd, so the
            // previous output stays in place.
            if (composerImpl.shouldExecute(changed and 1, changed and 3 != 2)) {
                val marker = TraceMarkers.marker
                val modifier = Modifier
                SpacerModifiers.spacer(composer, SizeModifiers.withSize(modifier, 24))
                // A missing status or a missing remainingMb counts as having data. A value of 500
                // gives true, and 0 gives false, which selects the once-only body text.
                val hasRemainingData = (lastUsageState.value as UsageStatus?)?.remainingMb?.let { it > 0 } ?: true
                PaywallUiKt.perkRow(R.drawable.ic_perk_infinite, StringResourcesKt.stringResource(R.string.paywall_perk_data_title, composer, 6), StringResourcesKt.stringResource(if (hasRemainingData) R.string.paywall_perk_data_body else R.string.paywall_perk_data_body_once, composer, 0), composer, 6)
                val speedTitle = StringResourcesKt.stringResource(R.string.paywall_perk_speed_title, composer, 6)
                val speedBody: String
                // The two branches open replace groups with different keys, so the composer keeps
                // the formatted and plain strings in separate slots.
                if (dataLabel != null) {
                    composerImpl.startReplaceGroup(-384322515)
                    speedBody = StringResourcesKt.formattedStringResource(R.string.paywall_perk_speed_body_limit, arrayOf<Any?>(dataLabel), composer)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-384319780)
                    speedBody = StringResourcesKt.stringResource(R.string.paywall_perk_speed_body, composer, 6)
                    composerImpl.end(false)
                }
                PaywallUiKt.perkRow(R.drawable.ic_perk_bolt, speedTitle, speedBody, composer, 6)
                if (vpn.adsEverShown) {
                    composerImpl.startReplaceGroup(-384308459)
                    PaywallUiKt.perkRow(R.drawable.ic_perk_noads, StringResourcesKt.stringResource(R.string.paywall_perk_ads_title, composer, 6), StringResourcesKt.stringResource(R.string.paywall_perk_ads_body, composer, 6), composer, 6)
                    composerImpl.end(false)
                } else {
                    // The empty group keeps both branches emitting one group, so the slots after
                    // it line up either way.
                    composerImpl.startReplaceGroup(971528017)
                    composerImpl.end(false)
                }
                PaywallUiKt.perkRow(R.drawable.ic_perk_globe, StringResourcesKt.stringResource(R.string.paywall_perk_regions_title, composer, 6), StringResourcesKt.stringResource(R.string.paywall_perk_regions_body, composer, 6), composer, 6)
                PaywallUiKt.perkRow(R.drawable.ic_perk_exchange, StringResourcesKt.stringResource(R.string.paywall_perk_ixp_title, composer, 6), StringResourcesKt.stringResource(R.string.paywall_perk_ixp_body, composer, 6), composer, 6)
                PaywallUiKt.perkListFooter(composer, 0)
                SpacerModifiers.spacer(composer, SizeModifiers.withSize(modifier, 20))
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val pad = ctx as Modifier; ContainerKt.styledContainer(pad, vpnVm as ContainerStyle, rs as ComposableContent, p1 as Composer, ComposeHelpers.changedFlags(385))
            Unit
        }
        3 -> {
            val btnModifier = ctx as Modifier; val isProcessing = vpnVm as MutableState<Any?>
            val shellContent = rs as ComposableContent; val composer = p1 as Composer; val dirty2 = p2 as Int
            val composerImpl = composer as ComposerImpl
            if (composerImpl.shouldExecute(dirty2 and 1, dirty2 and 3 != 2)) {
                val marker = TraceMarkers.marker
                // The callback is created once, when the slot still holds SlotMarkers.empty, and
                // is reused on later recompositions.
                var callback = composerImpl.rememberedValue()
                if (callback === SlotMarkers.empty) {
                    callback = StateUpdater(isProcessing, 5)
                    composerImpl.updateRememberedValue(callback)
                }
                val buttonModifier = LayoutCallbackModifiers.withLayoutCallback(btnModifier, callback as Function1<*, *>)
                val measurePolicy = BoxPolicies.measurePolicy(true, Alignment.TopStart)
                val keyHash = composerImpl.compoundKeyHash
                // This folds the 64-bit key hash into an int by XOR-ing its upper and lower
                // halves. For example, 0x100000002 becomes 2 XOR 1, which is 3.
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = composer.materialize(buttonModifier)
                val factory = NodeSetters.constructor
                composerImpl.startReusableNode()
                // A new node is created only while inserting. Otherwise the existing node is
                // reused and only the setters below update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
                ComposeHelpers.updateNode(composer, compositeKeyHash, NodeSetters.setKeyHash)
                ComposeHelpers.applyToNode(composer, NodeSetters.applyDefaults)
                ComposeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
                // The content composes inside the node before end(true) closes it.
                shellContent.invoke(composer, 0)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val offsetState = ctx as Ref.FloatRef; val animatable = vpnVm as AnimatedValue
            val spec = rs as ScrollSession; val rawValue = p1 as Float
            // The delta is measured from the last recorded value. For example, with the element at
            // 10 and a raw value of 25, the delta is 15.
            val springOx = animatable.toOffset(animatable.reverseIfNeeded(rawValue - offsetState.element))
            val logic = spec.logic
            val clampedOx = animatable.reverseIfNeeded(animatable.toFloat(logic.dispatchScroll(logic.scrollScope, springOx, 1)))
            // Only the amount dispatchScroll consumed is added. If it consumes 5 of the 15, the
            // element becomes 15, and the other 10 reappears in the next call's delta.
            offsetState.element += clampedOx
            Unit
        }
    }

    constructor(ctx: Any?, vpnVm: Any?, rs: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.ctx = ctx
        this.vpnVm = vpnVm
        this.rs = rs
    }
}
