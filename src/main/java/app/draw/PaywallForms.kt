/*
 * Lays out a two-row Compose form inside the given Composer through compose from app.dispatch. The
 * first row holds the first text field, a confirm button for firstAction and a close button for
 * secondAction. The second row holds the second field and a confirm button for thirdAction. Each
 * edit goes straight out through its change callback, so the caller owns both strings and passes
 * them back in.
 */
package app.draw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dispatch.compose

/**
 * The paywall's two-field form (kind 0 of PaywallContentLambda, which no app code builds): each field with its
 * confirm button, and a close button between them for the second action.
 */
object PaywallForms {
    fun twoFieldForm(
        firstText: String,
        onFirstChange: (String) -> Unit,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        secondText: String,
        onSecondChange: (String) -> Unit,
        thirdAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = compose(composer) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field the width that the fixed-size icon buttons leave in
                // the row, so the buttons stay at the row's end.
                OutlinedTextField(firstText, onFirstChange, Modifier.weight(1f))
                IconButton(firstAction) { Icon(Icons.Filled.Check, null) }
                IconButton(secondAction) { Icon(Icons.Filled.Close, null) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This field uses the same weight, so both fields end at the same width whenever
                // the icon buttons are the same size.
                OutlinedTextField(secondText, onSecondChange, Modifier.weight(1f))
                IconButton(thirdAction) { Icon(Icons.Filled.Check, null) }
            }
        }
    }
}
