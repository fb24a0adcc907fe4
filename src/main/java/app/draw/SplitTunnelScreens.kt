@file:JvmMultifileClass
@file:JvmName("VpnScreensKt")

package app.draw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ads.consent.BypassAddContent
import app.ads.consent.SelectAllContent
import app.ads.consent.SelectNoneContent
import app.ads.consent.SelectRecommendedContent
import app.dispatch.compose
import app.functions.Action2
import app.functions.Callback
import app.ui.ScreenContentLambda
import app.ui.StateUpdater
import app.ui.TapActionRunner
import com.velvatro.android.TunnelVpnService
import models.ListEntry
import screens.ScreenParts
import vpn.dollarvpn.app.R

/**
 * The split-tunnel list's apps by package name, for the rows that are given only the package (AppListItem); with
 * none provided a row shows its package name.
 */
val LocalAppItems = staticCompositionLocalOf<Map<String, AppItem>> { emptyMap() }

/** AppRoutingContent as its restart lambda SelectableListContent calls it, with the Composer it was given. */
fun AppRoutingScreen(
    items: List<AppItem>,
    selected: Set<String>,
    mode: String,
    connected: Boolean,
    cidrs: List<String>,
    setMode: (String) -> Unit,
    toggleApp: (String) -> Unit,
    selectAll: () -> Unit,
    selectNone: () -> Unit,
    selectRecommended: () -> Unit,
    addCidr: (String) -> Any?,
    removeCidr: (String) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) = compose(composer) {
    AppRoutingContent(items, selected, mode, connected, cidrs, setMode, toggleApp, selectAll, selectNone, selectRecommended, addCidr, removeCidr, onDismiss)
}

/**
 * Split tunnel and bypass addresses in a dialog: SplitTunnelSheetContent with the mode ([mode] "include"/"exclude"),
 * the bypass addresses ([cidrs]), the reconnect note while [connected], the search field, the selection's summary
 * with select none / all / recommended, and the apps of [items] that match the search (label or package), checked
 * by [selected]. Close runs [onDismiss].
 */
@Composable
fun AppRoutingContent(
    items: List<AppItem>,
    selected: Set<String>,
    mode: String,
    connected: Boolean,
    cidrs: List<String>,
    setMode: (String) -> Unit,
    toggleApp: (String) -> Unit,
    selectAll: () -> Unit,
    selectNone: () -> Unit,
    selectRecommended: () -> Unit,
    addCidr: (String) -> Any?,
    removeCidr: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val excludeMode = mode == TunnelVpnService.MODE_EXCLUDE
    // In include mode the NONE sentinel alone means no app uses the VPN (an empty set means all do).
    val noneSelected = !excludeMode && TunnelVpnService.NONE_SENTINEL in selected
    val bypassOpen = remember { mutableStateOf(false) }
    val search = remember { mutableStateOf("") }
    val query = search.value.trim()
    val shown = items.filter { query.isEmpty() || it.label.contains(query, true) || it.packageName.contains(query, true) }
    // the sheet types the add callback (String) -> Unit; the Add button reads its answer (TapActionRunner 3)
    @Suppress("UNCHECKED_CAST")
    val sheet = SplitTunnelSheetContent(
        cidrs, addCidr as (String) -> Unit, removeCidr, connected, shown.map { it.packageName }, excludeMode, selected,
        noneSelected, toggleApp, { setMode(if (it) TunnelVpnService.MODE_EXCLUDE else TunnelVpnService.MODE_INCLUDE) },
        bypassOpen, search, ArrayList(items.map { it.packageName }), selectNone, selectAll, selectRecommended,
    )
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
            CompositionLocalProvider(LocalAppItems provides items.associateBy { it.packageName }) {
                Column(Modifier.padding(top = 24.dp)) {
                    Column(Modifier.weight(1f, fill = false)) { sheet(this) }
                    TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End).padding(end = 12.dp)) {
                        Text(stringResource(R.string.cd_close))
                    }
                }
            }
        }
    }
}

/** One app row, ScreenParts.entryRow: a checkbox ([checked]) and the app's label; a tap runs [onClick]. */
@Composable
fun AppListItem(item: AppItem, checked: Boolean, onClick: () -> Unit) {
    ScreenParts.entryRow(ListEntry(item.packageName, item.label, checked), onClick, currentComposer, 0)
}

/**
 * The row of the package [app]: checked when it is in [selectedPackages] in exclude mode; in include mode
 * unchecked when [noneSelected], else checked when nothing or it is selected. A tap toggles the package.
 */
@Composable
fun AppListItem(app: String, excludeMode: Boolean, selectedPackages: Set<String>, noneSelected: Boolean, onAppToggle: (String) -> Unit) {
    val checked = if (excludeMode) app in selectedPackages
        else !(noneSelected || (selectedPackages.isNotEmpty() && app !in selectedPackages))
    AppListItem(LocalAppItems.current[app] ?: AppItem(app, app), checked) { onAppToggle(app) }
}

/** One split-tunnel mode as a radio row: [title] over [description]; a tap runs [onClick]. */
@Composable
fun SplitModeOption(selected: Boolean, title: String, description: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onClick, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected, null)
        Column(Modifier.padding(start = 8.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The bypass addresses block of the sheet, through its restart lambda SectionLambda (BypassSection). */
@Composable
fun PresetsSection(expanded: Boolean, onToggle: () -> Unit, presets: List<String>, onAdd: (String) -> Any?, onRemove: (String) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (SectionLambda(expanded, Action2 { onToggle() }, presets, Callback { onAdd(it as String) }, Callback { onRemove(it as String) }, 0) as @Composable () -> Unit)()
}

/**
 * Bypass addresses: a header that shows or hides the block ([expanded], [onToggle]); an address field whose Add
 * submits the text to [addCidr] (true when it was an address or range: the field clears, else it says the text is
 * invalid); and each of [cidrs] as a row whose Remove runs [removeCidr].
 */
@Composable
fun BypassSection(expanded: Boolean, onToggle: () -> Unit, cidrs: List<String>, addCidr: (String) -> Any?, removeCidr: (String) -> Unit) {
    val text = remember { mutableStateOf<Any?>("") }
    val invalid = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        SettingRow(expanded, stringResource(R.string.bypass_hint), cidrs.joinToString(", "), onToggle)
        if (expanded) {
            // the text changes through StateUpdater 1; Add is TapActionRunner 3 (submit, then clear or flag)
            @Suppress("UNCHECKED_CAST")
            OutlinedTextField(
                text.value as String, StateUpdater(text, 1) as (String) -> Unit, Modifier.fillMaxWidth().testTag("bypass-input"),
                singleLine = true, isError = invalid.value,
                supportingText = { if (invalid.value) (ScreenContentLambda(10) as @Composable () -> Unit)() },
            )
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = TapActionRunner(addCidr, text, invalid, 3) as () -> Unit, content = BypassAddContent)
            for (cidr in cidrs) ScreenParts.labelRow(cidr, { removeCidr(cidr) }, currentComposer, 0)
        }
    }
}

/** The search field's placeholder (ScreenContentLambda 8). */
@Suppress("UNCHECKED_CAST")
val searchPlaceholder = ScreenContentLambda(8) as @Composable () -> Unit

/** The search field's icon (ScreenContentLambda 9). */
@Suppress("UNCHECKED_CAST")
val searchLeadingIcon = ScreenContentLambda(9) as @Composable () -> Unit

/** The sheet's first selection button: select none. */
val dismissButtonContent: @Composable RowScope.() -> Unit = SelectNoneContent

/** The sheet's second selection button: select all. */
val saveButtonContent: @Composable RowScope.() -> Unit = SelectAllContent

/** The sheet's third selection button: the recommended apps. */
val resetButtonContent: @Composable RowScope.() -> Unit = SelectRecommendedContent
