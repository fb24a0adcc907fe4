package app.ui.text

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

/** Stand-in: foundation's text-classifier cache (ViewModelSuspendLambda's merged library branch 11). */
interface ClassifierHolder {
    val mutex: Mutex
    val classifier: TextClassifier?
    fun createClassifier(): TextClassifier?
}
