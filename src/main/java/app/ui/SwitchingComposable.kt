/*
 * Builds the UI node bodies of several composable lambdas in one Function2 class. invoke receives
 * the Composer and a changed-flags Int, picks a body by caseIndex and casts captured to the type
 * that body needs. Cases 0 to 3 each emit one layout node: a column, a padded labeled box, a row
 * and a semantics box. Each one starts a reusable node, creates or reuses it, pushes the measure
 * policy, locals, key hash and modifier into it, runs the child content and ends the node. Any
 * other index emits a single text element, and every case either runs its body or skips to its
 * group end.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

import callbacks.Callback1
import androidx.compose.material3.R
import common.UnitValue
import lambdas.ComposableBlock
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeObject
import layout.Paddings
import layout.RowPolicies
import layout.RowScopeObject
import layout.Spacings
import app.ui3.StringResources
import runtime.ComposeOps
import runtime.ComposerSentinels
import semantics.SemanticsModifiers
import androidx.compose.ui.Alignment.Companion as Alignments
import uinode.UiNodeSetters

/**
 * Composable bodies of several call sites sharing one class; [caseIndex] picks the body,
 * [captured] is the value it closes over.
 */
class SwitchingComposable(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * captured must hold the type the chosen case casts it to: ComposableBlock for 0, ItemState
     * for 1, ConfigDefaults for 2, a MutableState for 3 and String otherwise. A mismatch throws
     * ClassCastException the first time the body runs.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // The body runs unless the low two bits of changed equal 2, so changed 2 or 6
                // gives false while 0, 1 or 3 give true. Bit 0 is passed separately to
                // shouldExecute as forceFlag.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                // When shouldExecute returns false, skipToGroupEnd keeps the group's previous
                // output instead of rebuilding the node.
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    val content = captured as ComposableBlock
                    val baseModifier = Modifier
                    val arrangement = Spacings.column
                    val policy = ColumnPolicies.create(arrangement, Alignments.horizontalDefault, composer, 0)
                    val keyHash = ComposeOps.currentKeyHash(composer)
                    val locals = impl.currentLocals()
                    val modifier = composer.materialize(baseModifier)
                    val factory = UiNodeSetters.factory
                    // startReusableNode comes before the insert-or-reuse choice. A new node is
                    // built from factory only while the composer is inserting, otherwise the
                    // existing node is taken over, and in both cases the setters below write into
                    // that node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(composer, policy, UiNodeSetters.setMeasurePolicy)
                    ComposeOps.update(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is stored only on first insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no write on later runs.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.store(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOps.update(composer, modifier, UiNodeSetters.setModifier)
                    // Child content runs inside the node, after its setup and before end(true),
                    // receiving the column scope and the flag value 6.
                    content.invoke(ColumnScopeObject.INSTANCE, composer, 6)
                    // Each startReusableNode in this class is paired with one end(true) in the
                    // same branch.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            // Wraps the item's content in a box padded by DialogInsets whose semantics carry the
            // dialog label from the string resources.
            1 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val item = captured as ItemState
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    val dialogLabel = StringResources.text(composer, R.string.m3c_dialog)
                    // The padding is applied to the item's own modifier, and the semantics
                    // modifier is chained after it with then.
                    val paddedModifier = Paddings.pad(
                        item.modifier as Modifier,
                        DialogInsets.horizontal,
                        DialogInsets.vertical,
                        10
                    )
                    val baseModifier = Modifier
                    // The semantics action is rebuilt when the label string changed or when
                    // nothing has been remembered yet. A new label therefore reaches the
                    // semantics, while an unchanged one reuses the stored action.
                    val labelChanged = impl.changed(dialogLabel)
                    var semanticsAction = impl.rememberedValue()
                    if (labelChanged || semanticsAction === ComposerSentinels.EMPTY) {
                        semanticsAction = LabeledSemanticsAction(dialogLabel, 1)
                        impl.updateRememberedValue(semanticsAction)
                    }
                    val modifier = paddedModifier.then(
                        SemanticsModifiers.semantics(baseModifier, false, semanticsAction as Callback1)
                    )
                    val policy = BoxPolicies.create(true, Alignments.boxDefault)
                    val keyHash = ComposeOps.currentKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = composer.materialize(modifier)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(composer, policy, UiNodeSetters.setMeasurePolicy)
                    ComposeOps.update(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.store(keyHash, impl, keyHash, setKeyHash)
                    }
                    // The materialized modifier with padding and semantics is written last, just
                    // before the item content is invoked with flags 0 and no scope object.
                    ComposeOps.update(composer, materialized, UiNodeSetters.setModifier)
                    (item.content as ComposableBlock).invoke(composer, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            // Lays out the content of the captured ConfigDefaults in a row with the Spacings.row
            // arrangement and the default vertical alignment.
            2 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    val arrangement = Spacings.row
                    val content = (captured as ConfigDefaults).content
                    val baseModifier = Modifier
                    val policy = RowPolicies.create(arrangement, Alignments.verticalDefault, composer, 54)
                    val keyHash = ComposeOps.currentKeyHash(composer)
                    val locals = impl.currentLocals()
                    val modifier = composer.materialize(baseModifier)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(composer, policy, UiNodeSetters.setMeasurePolicy)
                    ComposeOps.update(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.store(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOps.update(composer, modifier, UiNodeSetters.setModifier)
                    // Content runs with the row scope, mirroring the column case.
                    content.invoke(RowScopeObject.INSTANCE, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            // Hosts whatever composable is currently stored in the captured MutableState inside a
            // box with a semantics modifier.
            3 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    val baseModifier = Modifier
                    // The semantics action has no keys. It is created once while the slot is still
                    // EMPTY and reused on every later run.
                    var semanticsAction = impl.rememberedValue()
                    if (semanticsAction === ComposerSentinels.EMPTY) {
                        semanticsAction = SemanticsAction(6)
                        impl.updateRememberedValue(semanticsAction)
                    }
                    val modifier = SemanticsModifiers.semantics(baseModifier, false, semanticsAction as Callback1)
                    val contentState = captured as MutableState<Any?>
                    val policy = BoxPolicies.create(false, Alignments.boxDefault)
                    val keyHash = ComposeOps.currentKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = composer.materialize(modifier)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(composer, policy, UiNodeSetters.setMeasurePolicy)
                    ComposeOps.update(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.store(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOps.update(composer, materialized, UiNodeSetters.setModifier)
                    // The state's value is read on each run and cast to Function2, so replacing
                    // the stored lambda changes what this box renders. A value of another type
                    // throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    (contentState.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            else -> {
                // All remaining indexes, including negative ones, treat captured as the String to
                // display. The styling parameters are passed as null, zero or false.
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer
                if (impl.shouldExecute(forceFlag, shouldRun)) {
                    TextComposables.text(
                        captured as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
