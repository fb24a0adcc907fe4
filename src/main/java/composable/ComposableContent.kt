package composable

import androidx.compose.runtime.Composer

/** A composable lambda as compiled: invoke(composer, changed). */
typealias ComposableContent = (Composer, Int) -> Unit
