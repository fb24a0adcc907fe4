/*
 * Converts one raw element map into a UIElement by delegating to toBoxElement. The converter is a
 * stateless singleton Function5, so callers can hold it as a plain five-argument function value.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toBoxElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

internal object BoxElementMapper :
    Function5<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, Function2<Map<*, *>, Int, UIElement>, UIElement> {
    /**
     * Every argument is forwarded unchanged, and the result of toBoxElement is returned as is.
     * childMapper, which maps a raw map and an Int to a UIElement, is passed on but never called
     * here.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        groupState: Map<String, Any>,
        screenIndex: Int,
        childMapper: Function2<Map<*, *>, Int, UIElement>,
    ) = element.toBoxElement(assets, groupState, screenIndex, childMapper)
}
