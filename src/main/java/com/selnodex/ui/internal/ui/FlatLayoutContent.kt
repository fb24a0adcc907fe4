/*
 * Renders the wrapper's element with a modifier chain that reports its size to a shared height
 * state. Once that state holds a positive value, the chain fixes the element to that height. Until
 * then it keeps the element invisible.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.element.render
import com.selnodex.ui.internal.utils.ContentWrapper

@Composable
internal fun FlatLayoutContent(
    wrapper: ContentWrapper,
    dispatch: (Message) -> Unit,
    measuredContentHeightPxState: MutableIntState,
    measuredContentHeightPx: Int,
    density: Density,
) {
    val element = wrapper.content
    // Keyed on the state object, so the same observer instance is reused across recompositions and
    // is replaced only when a different state is passed in.
    val sizeObserver = remember(measuredContentHeightPxState) {
        FlatLayoutContentSizeObserver(measuredContentHeightPxState)
    }
    // Once a height has been measured, the content is pinned to it.
    val modifierWithHeight =
        (Modifier.onSizeChanged(sizeObserver) then
                if (measuredContentHeightPx > 0) {
                    Modifier.height(with(density) { measuredContentHeightPx.toDp() })
                } else {
                    // Before any height is recorded, the element is still measured, so
                    // onSizeChanged can fire, but it draws fully transparent. For example, 0 gives
                    // alpha 0, then a stored 480 px gives a fixed height of 480 px in dp.
                    Modifier.alpha(0f)
                }
                )
            .fillWithBaseParams(element)

    element.render(dispatch, modifierWithHeight)
}
