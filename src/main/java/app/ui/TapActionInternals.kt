package app.ui

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.velvatro.android.VpnViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Stand-ins for the library internals that TapActionRunner's library branches touch: compose-runtime
// and compose-foundation keep them internal or private, so Kotlin outside those modules
// cannot reach them. Each declares only what its branch uses, under the real member names.

/** Mode 5: ComposerImpl's private state (Composer is sealed, so this cannot extend it). */
internal interface ComposerImpl {
    val changeListWriter: ComposerChangeListWriter
    var reader: Any?
    var nodeCountOverrides: IntArray?
    var providerUpdates: Any?
}
internal interface ComposerChangeListWriter { var changeList: Any?; var implicitRootStart: Boolean }

/** Mode 8: LazyListState.nearestRange, slots of 30 items with 100 more on each side. */
internal val LazyListState.nearestRange: IntRange
    get() = (firstVisibleItemIndex / 30 * 30).let { maxOf(it - 100, 0) until it + 30 + 100 }
internal class NearestRangeKeyIndexMap(val nearestRange: IntRange, val intervalContent: Any?)
internal class LazyListItemProviderImpl(
    val state: LazyListState,
    val intervalContent: Any?,
    val itemScope: LazyItemScope,
    val keyIndexMap: NearestRangeKeyIndexMap,
)

/** Mode 9: the pager's page content, key and page count. */
internal class PagerLayoutIntervalContent(val pageContent: Function4<*, *, *, *, *>, val key: ((Int) -> Any)?, val pageCount: Int)

/** Modes 10 and else: bring-into-view nodes and the scroll container's request queue. */
internal interface BringIntoViewResponderNode {
    val responder: ContentInViewNode
    fun localRect(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?): Rect?
}
internal interface ContentInViewNode {
    val viewportSize: IntSize
    val bringIntoViewRequests: BringIntoViewRequestPriorityQueue
    var trackingFocusedChild: Boolean
    val getFocusedRect: () -> Rect?
    fun relocationOffset(childBounds: Rect, containerSize: IntSize): Offset
    fun isMaxVisible(bounds: Rect): Boolean
    fun calculateScrollDelta(bringIntoViewSpec: BringIntoViewSpec): Float
}
internal interface BringIntoViewRequestPriorityQueue { val requests: MutableVector<Request> }
internal class Request(val currentBounds: () -> Rect?, val continuation: Continuation<Unit>)
internal interface UpdatableAnimationState { var value: Float }

/** Mode 11: the Compose stack trace attached to a failed change-list operation. */
internal interface Anchor
internal interface SlotWriter {
    val currentGroup: Int
    fun anchorIndex(anchor: Anchor): Int
    fun advanceBy(amount: Int)
    fun buildTrace(child: Any?, group: Int, parent: Int?): List<ComposeStackTraceFrame>
}
internal interface OperationErrorContext {
    val sourceInformationEnabled: Boolean
    fun buildStackTrace(currentOffset: Int?): List<ComposeStackTraceFrame>
}
internal data class ComposeStackTraceFrame(val groupKey: Int, val sourceInfo: Any?, val groupOffset: Int?)
internal class ComposeStackTrace(val frames: List<ComposeStackTraceFrame>, val sourceInformationEnabled: Boolean)

/** Mode 12: AwaiterQueue's awaiter and its pending-awaiters counter. */
internal interface Awaiter { fun cancel() }
internal interface AwaiterQueue { val pendingAwaitersCountUnlocked: AtomicInteger }
