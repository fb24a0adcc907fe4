// Stand-ins for the compose-foundation lazy-layout internals that SwitchingComposableAction (app.ui) cases 10
// to 12 touch; foundation keeps them internal. LazyItems.render hands the item to its list.
package lazyitems

import androidx.compose.runtime.Composer

/** The item scope a lazy item's content runs in. */
interface LazyContentScope

/** The items of a lazy list. */
interface LazyItemList {
    fun itemCount(): Int

    fun keyAt(index: Int): Any?

    fun indexOf(key: Any?): Int

    fun render(itemContent: Any?, index: Int, key: Any?, composer: Composer, changed: Int)
}

/** Supplies the current items and their content. */
interface LazyItemProvider {
    val itemsFactory: () -> Any?
    val itemContent: Any?
}

/** A cached item: its last index and its key. */
interface LazyItemSlot {
    var index: Int
    val key: Any?
}

object LazyItems {
    fun render(items: LazyItemList, itemContent: Any?, index: Int, key: Any?, composer: Composer, changed: Int) =
        items.render(itemContent, index, key, composer, changed)
}

/** Measures a lazy layout. */
interface LazyMeasurePolicy {
    fun measure(scope: LazyMeasureScope, constraints: Long): Any?
}

/** The measure scope of a lazy layout: its item provider and the subcompose scope. */
class LazyMeasureScope(val provider: LazyItemProvider, val scope: Any?)
