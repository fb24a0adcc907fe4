/*
 * Converts one raw element map into a UIElement by delegating to toScreenHolderElement. The
 * converter is a stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toScreenHolderElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object ScreenHolderElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * Only the element map and the assets are passed on. No child mapper or screen index is
     * supplied to this conversion.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toScreenHolderElement(assets)
}
