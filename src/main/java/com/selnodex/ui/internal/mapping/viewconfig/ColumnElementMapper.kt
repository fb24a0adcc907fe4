/*
 * Converts one raw element map into a UIElement by delegating to toColumnElement. The converter is
 * a stateless singleton Function5 with the same signature as the button and box mappers.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toColumnElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

internal object ColumnElementMapper :
    Function5<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, Function2<Map<*, *>, Int, UIElement>, UIElement> {
    /**
     * The arguments pass straight through to toColumnElement, and its result is returned directly.
     * childMapper, a callback from a raw map and an Int to a UIElement, is only forwarded and
     * never invoked here.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        groupState: Map<String, Any>,
        screenIndex: Int,
        childMapper: Function2<Map<*, *>, Int, UIElement>,
    ) = element.toColumnElement(assets, groupState, screenIndex, childMapper)
}
