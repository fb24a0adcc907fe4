// The Compose runtime's ComposableLambda under the minified name the decompiled app.ui.TextFieldIconsContent types it by.
package n1

typealias f_2 = androidx.compose.runtime.internal.ComposableLambda
