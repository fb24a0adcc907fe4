/*
 * Builds the list of navigators to draw from two Compose State maps: active navigation entries and
 * closing navigators. Both maps are read through their State on every call, so the result reflects
 * current values. Entries whose id has no NavigatorConfig are dropped.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.State
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.ClosingNavigator

internal class VisibleNavigatorsProvider(
    private val navEntriesState: State<Map<String, NavigationEntry>>,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val closingEntriesState: State<Map<String, ClosingNavigator>>,
) : (() -> List<VisibleNavigator>) {
    override fun invoke(): List<VisibleNavigator> {
        // Active entries pass false and a null appearance key.
        val mainEntries = navEntriesState.value
            .mapNotNull { (navId, entry) ->
                navigatorConfigs[navId]?.let { config ->
                    VisibleNavigator(
                        navId,
                        config,
                        entry,
                        false,
                        null,
                    )
                }
            }
        // Closing entries pass true and keep their own appearanceKey.
        val closingEntries = closingEntriesState.value
            .mapNotNull { (navId, closing) ->
                navigatorConfigs[navId]?.let { config ->
                    VisibleNavigator(
                        navId,
                        config,
                        closing.entry,
                        true,
                        closing.appearanceKey,
                    )
                }
            }
        // distinctBy keeps the first item per navId, so an active entry wins over a closing one
        // with the same id. For example, active x plus closing x and y yields active x and closing
        // y. The stable sort then orders them ascending by config order.
        return (mainEntries + closingEntries).distinctBy { it.navId }.sortedBy { it.config.order }
    }
}
