// STAND-IN for the hosted paywall SDK's missing core: the element types its files use. The stand-in has no
// element renderers; ScreenHolderElement is the only concrete element.
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selnodex.ui.SelnodexUI.FlowConfiguration.NavigatorConfig
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.NavigationEntry
import com.selnodex.ui.internal.ui.attributes.AspectRatio
import com.selnodex.ui.internal.ui.attributes.DimSpec
import com.selnodex.ui.internal.ui.attributes.MainAxisBehaviour
import com.selnodex.ui.internal.ui.attributes.PageSize

typealias Dispatch = (Message) -> Unit

interface UIElement {
    val baseProps: BaseProps

    fun toComposable(dispatch: Dispatch, modifier: Modifier): @Composable () -> Unit
}

class BaseProps(val heightSpec: DimSpec? = null)

@Composable
fun UIElement.render(dispatch: Dispatch, modifier: Modifier) = toComposable(dispatch, modifier)()

@Composable
fun withActiveAnimations(element: UIElement, dispatch: Dispatch, content: @Composable () -> Unit) = content()

/** A navigation plays its transition when the new entry names one. */
internal fun shouldPlayTransition(from: NavigationEntry, to: NavigationEntry, config: NavigatorConfig?) = to.transitionId != null

interface BaseTextElement {
    class Attributes
}

abstract class PagerElement(val pageHeight: PageSize?) : UIElement

abstract class ColumnElement(val height: MainAxisBehaviour?) : UIElement

abstract class RowElement : UIElement

abstract class ImageElement(val aspectRatio: AspectRatio) : UIElement

interface SingleContainer {
    val content: UIElement
}

interface MultiContainer {
    val content: List<UIElement>
}
