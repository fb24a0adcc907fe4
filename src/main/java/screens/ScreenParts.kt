package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dispatch.compose
import app.ui.SwitchingComposableAction
import models.ListEntry
import vpn.dollarvpn.app.R

/**
 * The rows of the main screen's overlays. Each is called as a compiled composable is, with the Composer and
 * its changed flags, and restarts through SwitchingComposableAction (kinds 7 and 8).
 */
object ScreenParts {
    /** A list row: [entry]'s label after a check box that shows whether it is selected; a tap runs [onClick]. */
    @Suppress("UNCHECKED_CAST")
    fun entryRow(entry: ListEntry, onClick: () -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1260412815)
        compose(c) { EntryRow(entry, onClick) }
        c.endRestartGroup()?.updateScope(SwitchingComposableAction(7, entry, onClick) as (Composer, Int) -> Unit)
    }

    /** A row with [label] and a remove button that runs [onClick]. */
    @Suppress("UNCHECKED_CAST")
    fun labelRow(label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1260412816)
        compose(c) { LabelRow(label, onClick) }
        c.endRestartGroup()?.updateScope(SwitchingComposableAction(8, label, onClick) as (Composer, Int) -> Unit)
    }
}

@Composable
private fun EntryRow(entry: ListEntry, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(entry.selected, null)
        Text(entry.label)
    }
}

@Composable
private fun LabelRow(label: String, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        TextButton(onClick = onClick, content = app.ads.consent.BypassRemoveContent)
    }
}
