/*
 * Function object that reports a dismissed alert to onResolved as a null choice.
 */
package com.selnodex.ui.internal.ui

private class AlertDialogDismissHandler(
    private val onResolved: ((String?) -> Unit),
) : Function0<Unit> {
    override fun invoke() {
        onResolved(null)
    }
}
