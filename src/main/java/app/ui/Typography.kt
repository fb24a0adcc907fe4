/*
 * Holds a set of text styles: twelve are constructor parameters defaulting to the matching
 * TypeScale values, three display styles are always taken from TypeScale, and fifteen emphasized
 * properties repeat the base style of the same name. The secondary constructor takes twelve
 * text.TextStyle values, passes each one's style to the primary constructor and ignores mask.
 * equals, hashCode and toString each cover all thirty properties in the same order, so two
 * instances are equal exactly when their twelve constructor styles are equal.
 */
package app.ui

import androidx.compose.ui.text.TextStyle as c1_2
import tokens.TypeScale

/**
 * Every parameter has a default, so Typography() uses the twelve TypeScale styles; passing only
 * bodyLarge = x changes both bodyLarge and bodyLargeEmphasized, since the emphasized property is
 * set from the base value when the object is built.
 */
class Typography(
    val headlineLarge: c1_2 = TypeScale.HeadlineLarge,
    val headlineMedium: c1_2 = TypeScale.HeadlineMedium,
    val headlineSmall: c1_2 = TypeScale.HeadlineSmall,
    val titleLarge: c1_2 = TypeScale.TitleLarge,
    val titleMedium: c1_2 = TypeScale.TitleMedium,
    val titleSmall: c1_2 = TypeScale.TitleSmall,
    val bodyLarge: c1_2 = TypeScale.BodyLarge,
    val bodyMedium: c1_2 = TypeScale.BodyMedium,
    val bodySmall: c1_2 = TypeScale.BodySmall,
    val labelLarge: c1_2 = TypeScale.LabelLarge,
    val labelMedium: c1_2 = TypeScale.LabelMedium,
    val labelSmall: c1_2 = TypeScale.LabelSmall,
) {
    /**
     * The call R8 outlined for AppTypography: the twelve styles built through text.TextStyle, and the
     * default mask of material3's constructor (7: the display styles keep their defaults, as here).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        headlineLarge: text.TextStyle, headlineMedium: text.TextStyle, headlineSmall: text.TextStyle,
        titleLarge: text.TextStyle, titleMedium: text.TextStyle, titleSmall: text.TextStyle,
        bodyLarge: text.TextStyle, bodyMedium: text.TextStyle, bodySmall: text.TextStyle,
        labelLarge: text.TextStyle, labelMedium: text.TextStyle, labelSmall: text.TextStyle, mask: Int,
    ) : this(
        headlineLarge.style, headlineMedium.style, headlineSmall.style, titleLarge.style, titleMedium.style,
        titleSmall.style, bodyLarge.style, bodyMedium.style, bodySmall.style, labelLarge.style, labelMedium.style,
        labelSmall.style,
    )

    /**
     * These three are not constructor parameters, so every instance holds the same display styles
     * and neither constructor can replace them.
     */
    val displayLarge: c1_2 = TypeScale.DisplayLarge
    val displayMedium: c1_2 = TypeScale.DisplayMedium
    val displaySmall: c1_2 = TypeScale.DisplaySmall

    // The emphasized styles are the same as their base styles.
    val displayLargeEmphasized: c1_2 = displayLarge
    val displayMediumEmphasized: c1_2 = displayMedium
    val displaySmallEmphasized: c1_2 = displaySmall
    val headlineLargeEmphasized: c1_2 = headlineLarge
    val headlineMediumEmphasized: c1_2 = headlineMedium
    val headlineSmallEmphasized: c1_2 = headlineSmall
    val titleLargeEmphasized: c1_2 = titleLarge
    val titleMediumEmphasized: c1_2 = titleMedium
    val titleSmallEmphasized: c1_2 = titleSmall
    val bodyLargeEmphasized: c1_2 = bodyLarge
    val bodyMediumEmphasized: c1_2 = bodyMedium
    val bodySmallEmphasized: c1_2 = bodySmall
    val labelLargeEmphasized: c1_2 = labelLarge
    val labelMediumEmphasized: c1_2 = labelMedium
    val labelSmallEmphasized: c1_2 = labelSmall

    /**
     * Properties are compared with != in the order below, returning false at the first difference;
     * the three display checks always pass because every instance holds the same TypeScale values,
     * and each emphasized check gives the same answer as its base check because the two hold the
     * same style.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * Mixes the thirty hash codes in the same order as equals, multiplying by 31 at each step with
     * Int overflow wrapping around; for two values a and b the first steps give 31 * a + b. Equal
     * objects therefore always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        return result
    }

    /**
     * Lists all thirty properties in the equals order, including the emphasized ones, so each base
     * style appears twice in the output.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
    }
}
