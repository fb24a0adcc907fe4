// Declaration: Compose's Size.Companion under the name the decompiled LayoutHelpers reads.
package geometry

object SizeValues {
    @JvmField val Companion = androidx.compose.ui.geometry.Size.Companion
}
