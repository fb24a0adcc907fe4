package app.ui;

import app.dispatch.Color2;
import util.NodeUpdater;

/**
 * Value type holding four colours. Two instances are equal when all four colours match under
 * colorEquals.
 */
public final class FourColors {
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;

    public FourColors(long firstColor, long secondColor, long thirdColor, long fourthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Subclasses pass this check, so two objects of different subtypes can compare equal.
        if (o == null || !(o instanceof FourColors)) {
            return false;
        }
        FourColors other = (FourColors) o;
        long firstColor = other.firstColor;
        if (!Color2.colorEquals(this.firstColor, firstColor)) {
            return false;
        }
        if (!Color2.colorEquals(secondColor, other.secondColor)) {
            return false;
        }
        if (!Color2.colorEquals(thirdColor, other.thirdColor)) {
            return false;
        }
        if (!Color2.colorEquals(fourthColor, other.fourthColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the four colours in field order with multiplier 31. It must change
        // whenever equals changes, so that equal objects keep equal hashes.
        int hash = Color2.colorHashCode(firstColor) * 31;
        int hash1 = NodeUpdater.hashCombine(secondColor, hash, 31);
        int hash2 = NodeUpdater.hashCombine(thirdColor, hash1, 31);
        return Color2.colorHashCode(fourthColor) + hash2;
    }
}
