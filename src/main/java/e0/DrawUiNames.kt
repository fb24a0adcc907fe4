// Declarations for the lazy-list names (androidx.compose.foundation.lazy) the calling code uses under
// minified names.
package e0

/** LazyListState; LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset). */
typealias v_2 = androidx.compose.foundation.lazy.LazyListState

/** A lazy-list type a constructor takes and ignores; not identified, nothing implements it. */
interface l_2
