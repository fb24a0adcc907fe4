/*
 * Converts one raw element map into a UIElement by delegating to toWheelItemsPickerElement. The
 * converter is a stateless singleton Function2.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toWheelItemsPickerElement
import com.selnodex.ui.internal.ui.element.UIElement
import kotlin.jvm.functions.Function2

internal object WheelItemsPickerElementMapper :
    Function2<Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, UIElement> {

    /**
     * Both arguments reach toWheelItemsPickerElement unchanged, and its result is returned
     * directly. No other state is passed.
     */
    override fun invoke(
        element: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ) = element.toWheelItemsPickerElement(assets)
}
