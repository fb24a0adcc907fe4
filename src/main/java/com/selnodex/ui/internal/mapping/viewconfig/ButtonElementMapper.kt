/*
 * Converts one raw element map into a UIElement by delegating to toButtonElement. The converter is
 * a stateless singleton Function5, so it can be stored and invoked like any five-argument
 * function.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toButtonElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

internal object ButtonElementMapper :
    Function5<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, Function2<Map<*, *>, Int, UIElement>, UIElement> {
    /**
     * All five arguments reach toButtonElement unchanged, including groupState and screenIndex.
     * childMapper is handed over without being called, so any nested mapping happens only inside
     * the extension.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        groupState: Map<String, Any>,
        screenIndex: Int,
        childMapper: Function2<Map<*, *>, Int, UIElement>,
    ) = element.toButtonElement(assets, groupState, screenIndex, childMapper)
}
