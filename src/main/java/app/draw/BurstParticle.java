/*
 * Immutable value holder for one burst particle's angle, speed, size and packed long color, with
 * value-based equals, hashCode and toString.
 */
package app.draw;

public final class BurstParticle {
    public final float angle;
    public final float speed;
    public final float size;
    public final long color;

    public BurstParticle(float f, float f2, float f3, long j) {
        this.angle = f;
        this.speed = f2;
        this.size = f3;
        this.color = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BurstParticle)) {
            return false;
        }
        BurstParticle burstParticle = (BurstParticle) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // the floatToIntBits value that hashCode starts from.
        if (Float.compare(this.angle, burstParticle.angle) != 0 || Float.compare(this.speed, burstParticle.speed) != 0 || Float.compare(this.size, burstParticle.size) != 0) {
            return false;
        }
        long j = this.color;
        long j2 = burstParticle.color;
        return a2.d0_2.c(j, j2);
    }

    public final int hashCode() {
        // The hash starts from the angle's bits times 31 and chains speed, then size, through
        // m1.c_2.A with 31. The color's hash from a2.d0_2.i is added last, so particles equal by
        // equals hash alike.
        int angleHash = Float.floatToIntBits(this.angle) * 31;
        int speedHash = m1.c_2.A(this.speed, angleHash, 31);
        int sizeHash = m1.c_2.A(this.size, speedHash, 31);
        long j = this.color;
        return a2.d0_2.i(j) + sizeHash;
    }

    public final String toString() {
        String colorText = a2.d0_2.j(this.color);
        StringBuilder sb = new StringBuilder("BurstParticle(angle=");
        sb.append(this.angle);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", color=");
        sb.append(colorText);
        sb.append(")");
        return sb.toString();
    }
}
