/*
 * Converts one raw element map into a UIElement by delegating to toLegacyButtonElement. The
 * converter is a stateless singleton Function5 with the same five-argument shape as
 * ButtonElementMapper.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toLegacyButtonElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

internal object LegacyButtonElementMapper :
    Function5<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, Function2<Map<*, *>, Int, UIElement>, UIElement> {
    /**
     * Every argument goes to toLegacyButtonElement unchanged, and its result is returned as is.
     * childMapper is handed on without being called, so this object holds no mapping logic of its
     * own.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        groupState: Map<String, Any>,
        screenIndex: Int,
        childMapper: Function2<Map<*, *>, Int, UIElement>,
    ) = element.toLegacyButtonElement(assets, groupState, screenIndex, childMapper)
}
