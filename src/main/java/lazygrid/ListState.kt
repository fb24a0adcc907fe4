package lazygrid

/** A scrollable list's state as ConditionalLaunchAction's launched block uses it: scrolling to an item. */
interface ListState {
    suspend fun animateScrollToItem(index: Int)
}
