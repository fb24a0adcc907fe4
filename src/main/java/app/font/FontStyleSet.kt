package app.font

import androidx.compose.ui.text.font.FontWeight

/** A FontWeight, under the name the AdCardLambda body (app.draw) reads it by. */
class FontStyleSet(@JvmField val weight: FontWeight) {
    companion object {
        /** FontWeight.Medium. */
        @JvmField val MEDIUM = FontStyleSet(FontWeight.Medium)
    }
}
