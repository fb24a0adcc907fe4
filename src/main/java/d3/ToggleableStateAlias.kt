// Compose UI's ToggleableState under the minified name the decompiled ToggleHandler uses.
package d3

typealias a_2 = androidx.compose.ui.state.ToggleableState
