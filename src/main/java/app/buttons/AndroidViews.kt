package app.buttons

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dispatch.compose

/** An Android View in a composable (compose-ui's AndroidView), as the ad card (app.draw.AdCardLambda) shows its page. */
object AndroidViews {
    /** AndroidView(factory, modifier, onRelease = onRelease, update = update), composed through [composer]. */
    @JvmStatic
    fun show(
        factory: (Context) -> View, modifier: Modifier?, onRelease: ((View) -> Any?)?, update: ((View) -> Any?)?,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        AndroidView(factory, modifier ?: Modifier, onRelease = { onRelease?.invoke(it) }, update = { update?.invoke(it) })
    }
}
