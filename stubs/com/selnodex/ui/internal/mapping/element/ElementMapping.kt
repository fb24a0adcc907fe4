// STAND-IN for the hosted paywall SDK's missing core: view-config mapping. It maps screen holders; every
// other element kind fails with DECODING_FAILED.
package com.selnodex.ui.internal.mapping.element

import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.internal.utils.selnodexError
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.ui.element.BaseProps
import com.selnodex.ui.internal.ui.element.ScreenHolderElement
import com.selnodex.ui.internal.ui.element.UIElement

private typealias Assets = Map<String, SelnodexUI.FlowConfiguration.Asset>
private typealias ChildMapper = kotlin.jvm.functions.Function2<Map<*, *>, Int, UIElement>

private fun unmapped(kind: String): UIElement = throw selnodexError("Unsupported element: $kind", SelnodexErrorCode.DECODING_FAILED)

internal fun Map<*, *>.toScreenHolderElement(assets: Assets): UIElement = ScreenHolderElement(BaseProps())
internal fun Map<*, *>.toTextElement(assets: Assets) = unmapped("text")
internal fun Map<*, *>.toTextProgressElement(assets: Assets) = unmapped("text_progress")
internal fun Map<*, *>.toCompactDateTimePickerElement(assets: Assets) = unmapped("compact_date_time_picker")
internal fun Map<*, *>.toGraphicalDateTimePickerElement(assets: Assets) = unmapped("graphical_date_time_picker")
internal fun Map<*, *>.toWheelDateTimePickerElement(assets: Assets) = unmapped("wheel_date_time_picker")
internal fun Map<*, *>.toWheelItemsPickerElement(assets: Assets) = unmapped("wheel_items_picker")
internal fun Map<*, *>.toWheelPickerElement(assets: Assets) = unmapped("wheel_picker")
internal fun Map<*, *>.toWheelRangePickerElement(assets: Assets) = unmapped("wheel_range_picker")
internal fun Map<*, *>.toBoxElement(assets: Assets, groupState: Map<String, Any>, screenIndex: Int, childMapper: ChildMapper) = unmapped("box")
internal fun Map<*, *>.toButtonElement(assets: Assets, groupState: Map<String, Any>, screenIndex: Int, childMapper: ChildMapper) = unmapped("button")
internal fun Map<*, *>.toColumnElement(assets: Assets, groupState: Map<String, Any>, screenIndex: Int, childMapper: ChildMapper) = unmapped("column")
internal fun Map<*, *>.toLegacyButtonElement(assets: Assets, groupState: Map<String, Any>, screenIndex: Int, childMapper: ChildMapper) = unmapped("legacy_button")
internal fun Map<*, *>.toLegacyColumnElement(assets: Assets, groupState: Map<String, Any>, screenIndex: Int, childMapper: ChildMapper) = unmapped("legacy_column")
