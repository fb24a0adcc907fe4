/*
 * Builds the split-tunnel sheet body, top to bottom: the title, a choice between exclude and
 * include modes, a collapsible presets section, an optional reconnect note, a search field, a
 * selection summary with buttons, and the app list. Mode, preset and app actions are passed out
 * through callbacks. isExpanded and searchQuery are MutableState objects owned by the caller, and
 * this class writes to them directly. isExpanded also sets the list height, so expanding the
 * presets leaves less room for the list.
 */
package app.draw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import app.theme.AccentTextColor
import vpn.dollarvpn.app.R

/**
 * By implementing the composable ColumnScope function type, an instance can be passed where a
 * column content lambda is expected. allApps feeds only the summary counts, while apps supplies
 * the rows that are shown, unchanged.
 */
class SplitTunnelSheetContent(
    private val presets: List<String>,
    private val onPresetClick: (String) -> Unit,
    private val onPresetRemove: (String) -> Unit,
    private val showReconnectNote: Boolean,
    private val apps: List<String>,
    private val excludeMode: Boolean,
    private val selectedPackages: Set<String>,
    private val noneSelected: Boolean,
    private val onAppToggle: (String) -> Unit,
    private val onModeChange: (Boolean) -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val allApps: ArrayList<String> ,
    private val onDismiss: () -> Unit,
    private val onSave: () -> Unit,
    private val onReset: () -> Unit
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The title, options, search and summary each add their own 24 dp side padding; the
        // divider and list have none, so they run edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Title
            Text(
                text = stringResource(R.string.split_tunnel_title),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Include/Exclude options – no header text
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .selectableGroup()
            ) {
                // This option is marked selected when excludeMode is true. Clicking it always
                // reports true, even if exclude mode is already active.
                SplitModeOption(
                    excludeMode,
                    stringResource(R.string.split_mode_exclude),
                    stringResource(R.string.split_mode_exclude_desc),
                    { onModeChange(true) }
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Include option
                val includeText = stringResource(R.string.split_mode_include)
                val onlyChosenText = stringResource(R.string.only_selected_apps)
                // This mirrors the exclude option with the flag inverted, so exactly one of the
                // two options is marked selected.
                SplitModeOption(
                    !excludeMode,
                    includeText,
                    onlyChosenText,
                    { onModeChange(false) }
                )
            }

            // The toggle lambda below is remembered, so the same instance is kept across
            // recompositions; it flips isExpanded in place.
            Spacer(modifier = Modifier.height(12.dp))

            // Collapsible presets section; expanding it shrinks the app list
            PresetsSection(
                isExpanded.value,
                remember { { isExpanded.value = !isExpanded.value } },
                presets,
                onPresetClick,
                onPresetRemove
            )

            // The note and its spacer are added together, so the gap disappears when the note is
            // hidden.
            if (showReconnectNote) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.split_reconnect_note),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                )
            }

            // Each keystroke writes straight into searchQuery; this class does not filter apps, it
            // shows whatever list it receives.
            Spacer(modifier = Modifier.height(16.dp))

            // Search bar
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                placeholder = searchPlaceholder,
                leadingIcon = searchLeadingIcon,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Summary of the current selection with action buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In exclude mode the count is the set size, for example 3. In include mode,
                // noneSelected gives 0, an empty set counts as every app (for example allApps.size
                // 50), and otherwise the set size is used.
                val selectedValue = when {
                    excludeMode -> selectedPackages.size
                    noneSelected -> 0
                    selectedPackages.isEmpty() -> allApps.size
                    else -> selectedPackages.size
                }

                // The first matching branch wins. In exclude mode an empty set reads as all apps,
                // and 3 of 50 becomes the bypass text. In include mode noneSelected is checked
                // before emptiness, an empty set reads as all, and 5 of 50 becomes the only text.
                // The 0 and allApps.size counts are therefore never formatted into a string.
                val summary = when {
                    excludeMode && selectedPackages.isEmpty() -> stringResource(R.string.split_state_all)
                    excludeMode -> stringResource(R.string.split_state_bypass, selectedValue, allApps.size)
                    noneSelected -> stringResource(R.string.split_state_none)
                    selectedPackages.isEmpty() -> stringResource(R.string.split_state_all)
                    else -> stringResource(R.string.split_state_only, selectedValue, allApps.size)
                }

                // weight(1f) gives the text the rest of the row, pushing the buttons to the end.
                Text(
                    text = summary,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Medium,
                    color = AccentTextColor,
                    modifier = Modifier.weight(1f)
                )

                // Dismiss appears only in include mode; save and reset are always present.
                if (!excludeMode) {
                    TextButton(onClick = onDismiss, content = dismissButtonContent)
                }
                TextButton(onClick = onSave, content = saveButtonContent)
                TextButton(onClick = onReset, content = resetButtonContent)
            }

            // The list below is weighted without fill, so it can shrink to the space left over,
            // and it is capped at 220 dp when presets are expanded or 400 dp otherwise.
            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)

            // App list
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .height(if (isExpanded.value) 220.dp else 400.dp),
                content = remember(apps, excludeMode, selectedPackages, noneSelected, onAppToggle) {
                    // Keyed on all five inputs, a new AppListContent is built only when one of
                    // them changes, so the same content object is reused across recompositions.
                    AppListContent(
                        apps,
                        excludeMode,
                        selectedPackages,
                        noneSelected,
                        onAppToggle
                    )
                }
            )
        }
    }
}
