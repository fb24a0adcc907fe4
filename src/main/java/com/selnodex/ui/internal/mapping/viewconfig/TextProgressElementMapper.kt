/*
 * Converts one raw element map into a UIElement by delegating to toTextProgressElement. The
 * converter is a stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toTextProgressElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object TextProgressElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * Both arguments go straight through, and the result of toTextProgressElement is returned as
     * is. No group state or screen index is involved.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toTextProgressElement(assets)
}
