/*
 * Converts one raw element map into a UIElement by delegating to toTextElement. The converter is a
 * stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toTextElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object TextElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * The element and the assets are forwarded unchanged. The conversion takes no group state,
     * screen index or child mapper.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toTextElement(assets)
}
