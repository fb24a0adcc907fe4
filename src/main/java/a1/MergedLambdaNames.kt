// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: the suspend lambdas material3 launches on its states.
@file:OptIn(ExperimentalMaterial3Api::class)

package a1

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The bottom sheet's collapse: sheetState.partialExpand(). */
class b5_2(private val sheetState: SheetState, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.partialExpand()
}

/** A launched suspend block with no arguments, run as it is. */
class o1_2(private val block: (Any?) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (block as suspend () -> Any?).invoke()
    }
}
