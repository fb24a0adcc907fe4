/*
 * Converts one raw element map into a UIElement by delegating to toLegacyColumnElement. The
 * converter is a stateless singleton Function5 that matches ColumnElementMapper's signature.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toLegacyColumnElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

internal object LegacyColumnElementMapper :
    Function5<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, Function2<Map<*, *>, Int, UIElement>, UIElement> {
    /**
     * The arguments pass straight through to toLegacyColumnElement, and its result is returned
     * directly. childMapper, which maps a raw map and an Int to a UIElement, is only forwarded
     * here.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        groupState: Map<String, Any>,
        screenIndex: Int,
        childMapper: Function2<Map<*, *>, Int, UIElement>,
    ) = element.toLegacyColumnElement(assets, groupState, screenIndex, childMapper)
}
