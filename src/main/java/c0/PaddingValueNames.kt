// foundation-layout's PaddingValues under the minified name the decompiled app.ui.TextFieldIconsContent types it by.
package c0

typealias s1_2 = androidx.compose.foundation.layout.PaddingValues
