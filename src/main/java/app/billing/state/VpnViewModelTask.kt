/*
 * Runs one of the view model's background jobs, selected by caseIndex: startup loading, restoring
 * and pruning the split-tunnel app list, listing installed launcher apps, and forwarding ad,
 * toast, reconnect and entitlement calls. Jobs that touch state write straight into the view
 * model's _allowedApps and _installedApps holders. Jobs that need a context take it from
 * MainActivity.instance and do nothing without one. The restore job (1) reads the allowed apps
 * from allowed_apps_json, and the prune job (4) rewrites them through saveAllowedApps. Every path
 * returns Unit.
 */
package app.billing.state

import android.content.Context
import com.velvatro.android.VpnViewModel
import kotlinx.coroutines.CoroutineScope

// caseIndex selects which of the view model's background jobs this task runs.
internal class VpnViewModelTask(
    private val viewModel: VpnViewModel,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                // Startup job, which calls the three loads in this order.
                viewModel.loadServerLocations()
                viewModel.loadConfigVersion()
                viewModel.restoreAllowedApps()
            }
            1 -> {
                try {
                    val ctx = com.velvatro.android.MainActivity.instance?.applicationContext
                    // A missing key leaves _allowedApps unchanged. Malformed JSON throws before
                    // the assignment and is only logged, so the previous set stays. Duplicate
                    // entries collapse in the set.
                    val json = ctx?.getSharedPreferences("rostam_settings", Context.MODE_PRIVATE)
                        ?.getString("allowed_apps_json", null)
                    if (json != null) {
                        val arr = org.json.JSONArray(json)
                        val set = mutableSetOf<String>()
                        for (i in 0 until arr.length()) {
                            set.add(arr.getString(i))
                        }
                        viewModel._allowedApps.value = set
                    }
                } catch (e: Exception) {
                    android.util.Log.e("VpnViewModel", "loadAllowedApps error: ${e.message}")
                }
            }
            2 -> {
                try {
                    val ctx = com.velvatro.android.MainActivity.instance?.applicationContext
                    if (ctx != null) {
                        val pm = ctx.packageManager
                        val mainIntent = android.content.Intent(android.content.Intent.ACTION_MAIN, null)
                        mainIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                        // Only MAIN/LAUNCHER activities are queried, so apps without a launcher
                        // entry are not listed. A label that fails to load drops just that app.
                        val resolveInfos = pm.queryIntentActivities(mainIntent, 0)
                        val apps = resolveInfos.mapNotNull { info ->
                            try {
                                AppInfoUi(
                                    packageName = info.activityInfo.packageName,
                                    label = info.loadLabel(pm).toString()
                                )
                            } catch (_: Exception) { null }
                        }
                        // An app with several launcher activities appears once, keeping the first,
                        // before sorting with AppLabelComparator.
                        val unique = apps.distinctBy { it.packageName }.sortedWith(AppLabelComparator())
                        viewModel._installedApps.value = unique
                        android.util.Log.i("VpnViewModel", "Loaded ${unique.size} installed apps via PackageManager")
                    }
                } catch (e: Exception) {
                    android.util.Log.e("VpnViewModel", "loadInstalledApps error: ${e.message}", e)
                    // On failure the list is cleared rather than left stale.
                    viewModel._installedApps.value = emptyList()
                }
            }
            3 -> viewModel.fireAdExhausted()
            4 -> {
                try {
                    val ctx = com.velvatro.android.MainActivity.instance?.applicationContext
                        ?: return kotlin.Unit
                    val saved = viewModel._allowedApps.value
                    if (saved.isNotEmpty()) {
                        val pm = ctx.packageManager
                        // Any exception from getPackageInfo, such as an unknown package, counts as
                        // uninstalled and removes the entry.
                        val pruned = saved.filter { pkg ->
                            if (pkg == "_none_") return@filter true // keep sentinel
                            try {
                                pm.getPackageInfo(pkg, 0)
                                true
                            } catch (_: Exception) {
                                android.util.Log.i("VpnViewModel", "Pruning uninstalled package from split tunnel list: $pkg")
                                false
                            }
                        }.toSet()
                        // State is only written and saved when something was dropped. Example:
                        // {"a","b"} with b uninstalled becomes {"a"}.
                        if (pruned != saved) {
                            // If all packages were removed in include mode, keep "_none_"
                            val final = if (pruned.isEmpty() && viewModel._splitTunnelMode.value == "include") {
                                setOf("_none_")
                            } else {
                                pruned
                            }
                            // Example: in include mode {"x"} with x uninstalled is stored as
                            // {"_none_"}. In any other mode the empty set is stored as is.
                            viewModel._allowedApps.value = final
                            viewModel.saveAllowedApps(final)
                        }
                    }
                } catch (e: Exception) {
                    // Failures go to AppLog rather than android.util.Log.
                    app.ui.AppLog.logError("pruneUninstalledApps error: ", e.message, "VpnViewModel")
                }
            }
            5 -> viewModel.showToast("Debug log sent to support ✓")
            // The toast text comes from localizedStatus, given the status_failed resource and
            // "connection lost".
            6 -> viewModel.showToast(viewModel.localizedStatus(vpn.dollarvpn.app.R.string.status_failed, "connection lost"))
            7 -> viewModel.disconnectThenReconnect()
            else -> {
                // Any index above 7 or below 0 lands here, syncing the entitlement before
                // restoring it.
                viewModel.syncEntitlement()
                viewModel.restoreEntitlement()
            }
        }
        // Case 4's early return without a context also yields Unit.
        return kotlin.Unit
    }
}
