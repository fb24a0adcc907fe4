/*
 * Converts one raw element map into a UIElement by delegating to toGraphicalDateTimePickerElement.
 * The converter is a stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toGraphicalDateTimePickerElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object GraphicalDateTimePickerElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * Both arguments are forwarded unchanged. Unlike the Function5 mappers, this one receives no
     * groupState, screenIndex or childMapper.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toGraphicalDateTimePickerElement(assets)
}
