/*
 * Immutable value holder for one particle: x position, base speed, size, base alpha, phase,
 * integer layer and hue. All seven fields take part in equals, hashCode and toString.
 */
package app.draw;

public final class Particle {
    public final float x;
    public final float baseSpeed;
    public final float size;
    public final float baseAlpha;
    public final float phase;
    public final int layer;
    public final int hue;

    public Particle(float f, float f2, float f3, float f4, float f5, int i, int i2) {
        this.x = f;
        this.baseSpeed = f2;
        this.size = f3;
        this.baseAlpha = f4;
        this.phase = f5;
        this.layer = i;
        this.hue = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Particle)) {
            return false;
        }
        Particle particle = (Particle) obj;
        // The five floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        // The two ints are compared directly, with hue checked last.
        if (Float.compare(this.x, particle.x) != 0 || Float.compare(this.baseSpeed, particle.baseSpeed) != 0 || Float.compare(this.size, particle.size) != 0 || Float.compare(this.baseAlpha, particle.baseAlpha) != 0 || Float.compare(this.phase, particle.phase) != 0 || this.layer != particle.layer) {
            return false;
        }
        int i = this.hue;
        return i == particle.hue;
    }

    public final int hashCode() {
        // Starting from x's bits times 31, the hash chains baseSpeed, size, baseAlpha and phase
        // through m1.c_2.A with 31. It then adds layer, multiplies by 31 and adds hue, so every
        // field equals checks also feeds the hash.
        return (m1.c_2.A(this.phase, m1.c_2.A(this.baseAlpha, m1.c_2.A(this.size, m1.c_2.A(this.baseSpeed, Float.floatToIntBits(this.x) * 31, 31), 31), 31), 31) + this.layer) * 31 + this.hue;
    }

    public final String toString() {
        float f = this.x;
        float f2 = this.baseSpeed;
        float f3 = this.size;
        float f4 = this.baseAlpha;
        float f5 = this.phase;
        int i = this.layer;
        int i2 = this.hue;
        StringBuilder sb = new StringBuilder("Particle(x=");
        sb.append(f);
        sb.append(", baseSpeed=");
        sb.append(f2);
        sb.append(", size=");
        sb.append(f3);
        sb.append(", baseAlpha=");
        sb.append(f4);
        sb.append(", phase=");
        sb.append(f5);
        sb.append(", layer=");
        sb.append(i);
        sb.append(", hue=");
        // The builder, hue and closing text are passed to a1.g_2.p, and its result is returned as
        // the string.
        return a1.g_2.p(sb, i2, ")");
    }
}
