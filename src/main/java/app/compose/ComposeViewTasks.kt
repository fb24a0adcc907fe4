// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.compose

/** Branch 23: compose's accessibility bridge and its view. */
interface AccessibilityBridge {
    val view: MeasuredView
    var checkingForSemanticChanges: Boolean
    fun checkForSemanticsChanges()

    interface MeasuredView {
        fun measureAndLayout(sendPointerUpdate: Boolean)
    }
}

/** Branch 22: work deferred to the next run. */
interface DeferredWork {
    fun perform()
}
