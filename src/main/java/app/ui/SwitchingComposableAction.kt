/*
 * Dispatches on caseIndex to one of many small bodies that share the Function2 shape. Most treat
 * arg1 as a Composer and forward the two captured values to a render function with fixed changed
 * flags. Others measure through a subcomposition, release composition slots, drive scrolling by
 * deltas or build a text selection context menu. Case 4 builds a case 5 instance around its
 * content, so those two work as a pair. Each branch casts captured and capturedExtra to its own
 * types, so the creator must pair the index with matching values.
 */
package app.ui

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner

import animation.AnimatedHost
import animation.AnimatedState
import kotlinx.coroutines.CoroutineScope
import callbacks.Callback0
import callbacks.Callback1
import com.velvatro.android.MainActivity
import com.velvatro.android.VpnViewModel
import common.UnitValue
import contextmenu.ClassificationMenuItem
import contextmenu.MenuData
import contextmenu.MenuSession
import contextmenudata.MenuDataProvider
import contextmenuui.ContextMenus
import contextmenuui.PainterHolder
import gestures.ScrollDispatcher
import kotlin.jvm.internal.Ref
import lambdas.ComposableBlock
import lambdas.SlotReleaser
import layout.ConstrainedScope
import lazyitems.LazyContentScope
import lazyitems.LazyItemList
import lazyitems.LazyItemProvider
import lazyitems.LazyItemSlot
import lazyitems.LazyItems
import lazyitems.LazyMeasurePolicy
import lazyitems.LazyMeasureScope
import measure.LayoutPolicy
import measure.SubcomposeScope
import menubuilder.MenuScope
import models.ListEntry
import references.BoundReference
import runtime.ComposeOps
import runtime.ComposerSentinels
import runtime.NodeHandle
import runtime.RememberHolder
import runtime.ScopeHolder
import runtime.SlotMarker
import screens.ScreenParts
import scrolling.ScrollConsumer
import sections.SectionParts
import selection.ClassificationResult
import selection.ClassifierLocals
import selection.SelectionChecks
import selection.SelectionController
import slots.SlotList
import text.TextRangeValue
import text.TextRanges
import text.TextStyleSpec
import textactions.TextActions
import units.ConstraintsValue
import units.ModifierHost

/**
 * Two-argument bodies of several call sites sharing one class; [caseIndex] picks the body,
 * [captured] and [capturedExtra] are the values it closes over.
 */
class SwitchingComposableAction(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val capturedExtra: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, and only the remaining three reach the primary constructor.
     */
    constructor(ignoredIndex: Int, caseIndex: Int, captured: Any?, capturedExtra: Any?) :
        this(caseIndex, captured, capturedExtra)

    /**
     * Cases that only forward to a render function (0, 1, 2, 7, 8, 9, 14, 15, 17, 18, 20) ignore
     * arg2 and pass a fixed value through ComposeOps.changedFlags instead.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (captured as ViewModelHolder).render(
                    capturedExtra as ItemState,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            1 -> {
                (captured as ActionHolder).render(
                    capturedExtra as ConfigDefaults,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            2 -> {
                TextComposables.provideStyle(
                    captured as TextStyleSpec,
                    capturedExtra as ComposableBlock,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            // Unlike the forwarding cases, this one passes arg2 on as the changed Int and returns
            // the screen call's own result instead of Unit.
            3 -> return MainActivity.renderScreen(
                captured as MainActivity,
                capturedExtra as VpnViewModel,
                arg1 as Composer,
                arg2 as Int
            )

            // Measures content in a subcomposition. The content is wrapped in a case 5 instance
            // holding a ConstrainedScope built from the incoming constraints and subcomposed under
            // the Unit slot id. The subcomposition result is then handed to the policy with the
            // same constraints value.
            4 -> {
                val policy = captured as LayoutPolicy
                val content = capturedExtra as ComposableBlock
                val scope = arg1 as SubcomposeScope
                val constraints = arg2 as ConstraintsValue
                val constrainedScope = ConstrainedScope(scope, constraints.value)
                val wrapper = SwitchingComposableAction(5, content, constrainedScope)
                return policy.measure_3p2s80s(
                    scope,
                    scope.subcompose(UnitValue.INSTANCE, ComposableBlock(-431986394, wrapper, true)),
                    constraints.value
                )
            }

            // Runs the wrapped content with the ConstrainedScope as its receiver, skipping when
            // the changed flags allow it.
            5 -> {
                val content = captured as ComposableBlock
                val constrainedScope = capturedExtra as ConstrainedScope
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    content.invoke(constrainedScope, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            // Called with a slot index and the stored slot value. A NodeHandle is dropped from the
            // releaser's nodes, and a SlotMarker or any unlisted type is left untouched.
            // RememberHolder and ScopeHolder values are first recorded at the index, then
            // forgotten or released.
            6 -> {
                val releaser = captured as SlotReleaser
                val slots = capturedExtra as SlotList
                val index = arg1 as Int
                if (arg2 is NodeHandle) {
                    releaser.nodes.drop(arg2)
                } else if (arg2 !is SlotMarker) {
                    if (arg2 is RememberHolder) {
                        ComposeOps.recordSlot(slots, index, arg2)
                        releaser.forget(arg2)
                    } else if (arg2 is ScopeHolder) {
                        ComposeOps.recordSlot(slots, index, arg2)
                        arg2.release()
                    }
                }
                return UnitValue.INSTANCE
            }

            7 -> {
                ScreenParts.entryRow(
                    captured as ListEntry,
                    capturedExtra as Callback0,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            8 -> {
                ScreenParts.labelRow(
                    captured as String,
                    capturedExtra as Callback0,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            9 -> {
                SectionParts.section(
                    captured as String,
                    capturedExtra as ComposableBlock,
                    arg1 as Composer,
                    ComposeOps.changedFlags(49)
                )
                return UnitValue.INSTANCE
            }

            // Composes one lazy item by key rather than trusting the cached slot index, since the
            // item list may have shifted after the index was stored.
            10 -> {
                val provider = captured as LazyItemProvider
                val slot = capturedExtra as LazyItemSlot
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    val items = provider.itemsFactory.invoke() as LazyItemList
                    var index = slot.index
                    val key = slot.key
                    // The cached index is reused only while it still points at the same key
                    if (index >= items.itemCount() || items.keyAt(index) != key) {
                        // Suppose a slot is cached at index 3 for key k and the item has moved to
                        // 5: indexOf finds it and 5 is stored. If k is gone, indexOf gives -1 and
                        // slot.index keeps its old value.
                        index = items.indexOf(key)
                        if (index != -1) {
                            slot.index = index
                        }
                    }
                    // The found and missing paths use separate replace groups with distinct keys,
                    // so the composer keeps the rendered item and the empty branch apart.
                    if (index != -1) {
                        impl.startReplaceGroup(-1664741271)
                        LazyItems.render(items, provider.itemContent, index, slot.key, composer, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1664505826)
                        impl.end(false)
                    }
                    // The disposer is recreated only when the slot instance changes or nothing is
                    // remembered yet. It is then passed to the disposable effect together with the
                    // item key.
                    val slotChanged = impl.changedInstance(slot)
                    var disposer = impl.rememberedValue()
                    if (slotChanged || disposer === ComposerSentinels.EMPTY) {
                        disposer = SwitchingCallback(12, slot)
                        impl.updateRememberedValue(disposer)
                    }
                    ComposeOps.disposableEffect(key, disposer as Callback1, composer)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            // Measures the lazy list by wrapping the provider and the subcompose scope in a
            // LazyMeasureScope and passing the unwrapped constraints value to the policy.
            11 -> {
                val provider = captured as LazyItemProvider
                val policy = capturedExtra as LazyMeasurePolicy
                val scope = arg1 as SubcomposeScope
                val constraints = arg2 as ConstraintsValue
                return policy.measure(LazyMeasureScope(provider, scope), constraints.value)
            }

            // Runs item content with the captured LazyContentScope as receiver, under the same
            // skip rule as case 5.
            12 -> {
                val content = captured as ComposableBlock
                val itemScope = capturedExtra as LazyContentScope
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    content.invoke(itemScope, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            // Turns an absolute target into a delta against what has been consumed so far, then
            // adds only the amount the scroller reports as used. For example, consumed 10 and
            // target 25 ask for 15; if 12 is used, consumed becomes 22, so a next target of 30
            // asks for 8.
            13 -> {
                val consumed = captured as Ref.FloatRef
                val dispatcher = capturedExtra as ScrollDispatcher
                val target = arg1 as Float
                val delta = target - consumed.element
                val used = dispatcher.scroller.scrollBy(delta)
                consumed.element += used
                return UnitValue.INSTANCE
            }

            14 -> {
                LifecycleEvents.observe(
                    captured as LifecycleOwner,
                    capturedExtra as Callback1,
                    arg1 as Composer,
                    ComposeOps.changedFlags(7)
                )
                return UnitValue.INSTANCE
            }

            15 -> {
                ContextMenus.show(
                    captured as MenuSession,
                    capturedExtra as MenuData,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            // Shows the session's context menu from a derived state over the provider's data()
            // getter. The state is rebuilt only when the provider changes or nothing is remembered
            // yet, and its value is read on each run and cast to MenuData.
            16 -> {
                val dataProvider = captured as MenuDataProvider
                val session = capturedExtra as MenuSession
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    val providerChanged = impl.changed(dataProvider)
                    var dataState = impl.rememberedValue()
                    if (providerChanged || dataState === ComposerSentinels.EMPTY) {
                        dataState = ComposeOps.derived(
                            BoundReference(
                                0,
                                dataProvider,
                                MenuDataProvider::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                2
                            )
                        )
                        impl.updateRememberedValue(dataState)
                    }
                    ContextMenus.show(session, (dataState as State<Any?>).value as MenuData, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            17 -> {
                (captured as PainterHolder).render(
                    capturedExtra as Drawable,
                    arg1 as Composer,
                    ComposeOps.changedFlags(49)
                )
                return UnitValue.INSTANCE
            }

            18 -> {
                ModifierHost.host(
                    captured as Modifier,
                    capturedExtra as ComposableBlock,
                    arg1 as Composer,
                    ComposeOps.changedFlags(49)
                )
                return UnitValue.INSTANCE
            }

            // Fills a text selection context menu. The selection is mapped through the offset
            // mapping, a cached text classification is used when it matches, and the default items
            // and text actions are added around it.
            19 -> {
                val controller = captured as SelectionController
                val scope = capturedExtra as CoroutineScope
                val menu = arg1 as MenuScope
                val context = arg2 as Context
                val editable = controller.isEditable()
                val annotated = controller.annotatedText()
                var classification: TextClassification? = null
                val text: String? = annotated?.text
                val selection = controller.selection
                val mappedRange: TextRangeValue?
                if (selection != null) {
                    // The packed range holds the start in the high 32 bits and the end in the low
                    // 32 bits. A selection from 2 to 7 therefore maps 2 and 7 separately through
                    // offsetMapping before TextRanges.pack joins them again.
                    val packed = selection.packed
                    val mapping = controller.offsetMapping
                    val mappedPacked = TextRanges.pack(
                        mapping.map((packed shr 32).toInt()),
                        mapping.map((packed and 0xffffffffL).toInt())
                    )
                    mappedRange = TextRangeValue(mappedPacked)
                } else {
                    mappedRange = null
                }
                val classifier = controller.classifier
                val defaultItems = MenuSwitchingAction(controller, scope, context, 19)
                val localClassifier = ClassifierLocals.local
                // Classification items are considered only on SDK 28 or later with text, a mapped
                // range and a classifier all present. Otherwise only the default items are added,
                // plus the text actions when text and range exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && mappedRange != null && classifier != null) {
                    val packedRange = mappedRange.packed
                    val owner = classifier.owner
                    val lock = classifier.lock
                    // A cached classification is only used when it was made for this exact text and range
                    if (lock.tryLock()) {
                        val cached = classifier.cache.value as ClassificationResult?
                        classification = if (cached != null && TextRangeValue.sameRange(packedRange, cached.range)
                            && text == cached.text
                        ) cached.classification else null
                        lock.unlock(null)
                    }
                    // A null classification here covers a lock held elsewhere, an empty cache and
                    // a cache made for other text or another range. All of these fall back to the
                    // default items.
                    if (classification == null) {
                        defaultItems.invoke(menu)
                    } else {
                        // With actions present, the item for the first action (index 0) goes
                        // before the default items. Without actions, a single item with index -1
                        // is added only when there is an icon or label and also an intent or click
                        // listener.
                        if (!classification.actions.isEmpty()) {
                            menu.builder.add(ClassificationMenuItem(owner, classification, 0))
                        } else if ((classification.icon != null
                                || !TextUtils.isEmpty(classification.label)) && (classification.intent
                                != null || classification.onClickListener != null)
                        ) {
                            menu.builder.add(ClassificationMenuItem(owner, classification, -1))
                        }
                        defaultItems.invoke(menu)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Every action is checked with verifyAction, but items are added here only
                        // from index 1 on, because index 0 was already added before the default
                        // items. A single action therefore gives no extra item.
                        for (i in 0 until size) {
                            SelectionChecks.verifyAction(actions[i])
                            if (i > 0) {
                                menu.builder.add(ClassificationMenuItem(owner, classification, i))
                            }
                        }
                    }
                    // Text actions for the mapped range are appended after all classification and
                    // default items.
                    TextActions.appendItems(menu, context, editable, text, mappedRange.packed)
                } else {
                    defaultItems.invoke(menu)
                    if (text != null && mappedRange != null) {
                        TextActions.appendItems(menu, context, editable, text, mappedRange.packed)
                    }
                }
                return UnitValue.INSTANCE
            }

            20 -> {
                (captured as AnimatedHost).render(
                    capturedExtra as AnimatedState,
                    arg1 as Composer,
                    ComposeOps.changedFlags(1)
                )
                return UnitValue.INSTANCE
            }

            else -> {
                // All indexes above 20, and negative ones, feed the remaining delta to the
                // ScrollConsumer and set consumed to the previous value plus what the consumer
                // reports. For example, previous 4 and target 10 ask for 6, and a consumer
                // returning 5 leaves consumed at 9.
                val consumed = captured as Ref.FloatRef
                val consumer = capturedExtra as ScrollConsumer
                val target = arg1 as Float
                val previous = consumed.element
                consumed.element = consumer.consume(target - previous) + previous
                return UnitValue.INSTANCE
            }
        }
    }
}
