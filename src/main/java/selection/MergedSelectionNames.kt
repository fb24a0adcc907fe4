// Stand-ins for the compose-foundation text-selection internals that SwitchingComposableAction (app.ui) case 19
// reads to build the text context menu; foundation keeps them internal.
package selection

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import menubuilder.MenuScope

/** A cached classification: the range and text it was made for. */
interface ClassificationResult {
    val range: Long
    val text: String
    val classification: TextClassification
}

object ClassifierLocals {
    /** The composition local holding the text classifier. */
    val local = compositionLocalOf<Any?> { null }
}

object SelectionChecks {
    /** The library's check of a classification action; this stand-in accepts every action. */
    fun verifyAction(action: RemoteAction) {}
}

/** The selection of a text field or text: its text, range, offset mapping and classifier. */
interface SelectionController {
    val selection: Range?
    val offsetMapping: OffsetMapping
    val classifier: Classifier?

    fun isEditable(): Boolean

    fun annotatedText(): AnnotatedString?

    fun addDefaultItems(menu: MenuScope, scope: CoroutineScope, context: Context)

    interface Range {
        val packed: Long
    }

    interface OffsetMapping {
        fun map(offset: Int): Int
    }

    interface Classifier {
        val owner: Any?
        val lock: Mutex
        val cache: MutableState<Any?>
    }
}
