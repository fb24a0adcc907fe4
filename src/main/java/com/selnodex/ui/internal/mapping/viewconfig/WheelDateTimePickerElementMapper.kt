/*
 * Converts one raw element map into a UIElement by delegating to toWheelDateTimePickerElement. The
 * converter is a stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toWheelDateTimePickerElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object WheelDateTimePickerElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * The element and the assets are forwarded unchanged. Like the other picker mappers, this one
     * receives no groupState, screenIndex or childMapper.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toWheelDateTimePickerElement(assets)
}
