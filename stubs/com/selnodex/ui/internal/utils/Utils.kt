// STAND-IN for the hosted paywall SDK's missing core: the UI helpers its files use. StackBlurWorker blurs
// nothing here.
package com.selnodex.ui.internal.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selnodex.ui.internal.ui.attributes.ContentAlign
import com.selnodex.ui.internal.ui.element.UIElement
import com.selnodex.utils.SelnodexLogLevel

fun log(level: SelnodexLogLevel, message: () -> String) {
    Log.println(if (level == SelnodexLogLevel.WARN) Log.WARN else Log.VERBOSE, "Selnodex", message())
}

class ContentWrapper(val content: UIElement, val contentAlign: ContentAlign)

/** The insets the app passed in, if any. */
class InsetWrapper(private val custom: WindowInsets? = null) {
    fun isCustom() = custom != null
    fun getTop(density: Density) = custom?.getTop(density) ?: 0
    fun getBottom(density: Density) = custom?.getBottom(density) ?: 0
    fun getLeft(density: Density, layoutDirection: LayoutDirection) = custom?.getLeft(density, layoutDirection) ?: 0
    fun getRight(density: Density, layoutDirection: LayoutDirection) = custom?.getRight(density, layoutDirection) ?: 0
}

class ScreenDimensions(val width: Dp, val height: Dp)

val LocalSafeAreaInsets = compositionLocalOf { PaddingValues() }
val LocalScreenDimensions = compositionLocalOf { ScreenDimensions(0.dp, 0.dp) }

@Composable
fun computeSafeAreaInsets(density: Density, layoutDirection: LayoutDirection) = WindowInsets.safeDrawing.asPaddingValues(density)

fun View.rootBarOrCutoutInsets(): Insets? = ViewCompat.getRootWindowInsets(this)
    ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

tailrec fun Context.getActivityOrNull(): Activity? =
    if (this is Activity) this else (this as? ContextWrapper)?.baseContext?.getActivityOrNull()

/** The stand-in's configurations have no right-to-left variants. */
fun <T> Map<String, T>.getRtlAware(key: String, isRtl: Boolean): T? = this[key]

class StackBlurWorker(private val width: Int, private val height: Int) {
    fun fits(width: Int, height: Int) = width <= this.width && height <= this.height
    fun blur(bitmap: Bitmap, radius: Int) = Unit
}

class TwoWayBinding
