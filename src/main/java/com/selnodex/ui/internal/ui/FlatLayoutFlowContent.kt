/*
 * Renders the wrapper's element with only its base-parameter modifiers, with no size tracking or
 * height pinning, for the non-filling branch of the screen content.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.element.render
import com.selnodex.ui.internal.utils.ContentWrapper

@Composable
internal fun FlatLayoutFlowContent(
    wrapper: ContentWrapper,
    dispatch: (Message) -> Unit,
) {
    val element = wrapper.content
    element.render(
        dispatch,
        Modifier
            .fillWithBaseParams(element)
    )
}
