/*
 * Wraps a list of package names as LazyListScope content, emitting one AppListItem row per package
 * and passing the same mode, selection and toggle callback to every row.
 */
package app.draw

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class AppListContent(
    private val apps: List<String>,
    private val excludeMode: Boolean,
    private val selectedPackages: Set<String>,
    private val noneSelected: Boolean,
    private val onAppToggle: (String) -> Unit
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each package string is its own item key, so entries in apps must be unique.
        scope.items(apps, key = { it }) { app ->
            AppListItem(
                app = app,
                excludeMode = excludeMode,
                selectedPackages = selectedPackages,
                noneSelected = noneSelected,
                onAppToggle = onAppToggle
            )
        }
    }

}
