/*
 * Converts one raw element map into a UIElement by delegating to toCompactDateTimePickerElement.
 * The converter is a stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toCompactDateTimePickerElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object CompactDateTimePickerElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * Only the element and the assets are taken, so no group state, screen index or child mapper
     * reaches this conversion.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toCompactDateTimePickerElement(assets)
}
