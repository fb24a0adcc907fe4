// Forwarding declaration: Composer.consume under the minified name the decompiled Kotlin calls (the other Composer
// members are in ComposerMinified.kt).
@file:OptIn(InternalComposeApi::class)

package d1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/** consume(local). */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)
