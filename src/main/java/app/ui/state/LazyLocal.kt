// A composition local whose default comes from a factory (staticCompositionLocalOf), under the name the
// app.ui.AppBar builds one by.
package app.ui.state

import androidx.compose.runtime.staticCompositionLocalOf

class LazyLocal(factory: () -> Any?) {
    val local = staticCompositionLocalOf(factory)
}
