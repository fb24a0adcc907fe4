package ui

import androidx.compose.ui.Alignment

/** Forwarding declaration: the Box's default alignment under the name the decompiled code reads. */
object Alignments {
    /** Alignment.TopStart. */
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
}
