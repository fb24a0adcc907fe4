// Names that SwitchingComposable and SwitchingComposableAction (app.ui) give Compose runtime APIs:
// typealiases for the public types, forwarding functions for the runtime calls (each names what it forwards
// to), and stand-ins for the slot-table internals of case 6, which the runtime keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.updateChangedFlags
import app.dispatch.compose
import app.dispatch.updaterSet
import slots.SlotList

object ComposerSentinels {
    /** Composer.Empty, the value of a slot nothing was remembered in. */
    val EMPTY: Any? get() = Composer.Empty
}

@OptIn(InternalComposeApi::class)
object ComposeOps {
    /** updateChangedFlags(flags), the flags a restart passes on. */
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)

    /** Composer.compositeKeyHashCode as the Int a node stores. */
    fun currentKeyHash(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()

    /** Updater(composer).set(value, block). */
    fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)

    /** Records a released slot's value at its index. */
    fun recordSlot(slots: SlotList, index: Int, holder: Any?) = slots.record(index, holder)

    /** DisposableEffect(key) { effect(this) }. */
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        compose(composer) { DisposableEffect(key) { effect(this) as DisposableEffectResult } }

    /** derivedStateOf(calculation). */
    fun derived(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)
}

/** A node in a released group. */
interface NodeHandle

/** A slot marker; released slots of this kind need nothing. */
interface SlotMarker

/** A remembered value's holder: recorded, then forgotten. */
interface RememberHolder

/** A recompose scope's holder: recorded, then released. */
interface ScopeHolder {
    fun release()
}
