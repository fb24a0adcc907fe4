package app.billing.state;

import java.util.Arrays;

/** Key made of a byte array's contents plus the generation it belongs to.
 *  Java arrays compare by identity, so equals/hashCode use the contents. */
public final class ByteArrayKey {
    public final byte[] bytes;
    public final int generation;

    /**
     * The array is kept by reference, so changing it after use as a map key changes hashCode and
     * breaks lookups.
     */
    public ByteArrayKey(byte[] bytes, int generation) {
        this.bytes = bytes;
        this.generation = generation;
    }

    public final boolean isSixteenBytes() { return this.bytes.length == 16; }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ByteArrayKey)) return false;
        ByteArrayKey that = (ByteArrayKey) o;
        // Equal contents with different generations are distinct keys.
        return this.generation == that.generation && Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes) * 31 + this.generation;
    }

    @Override
    public final String toString() {
        return "ByteArrayKey(bytes=" + Arrays.toString(this.bytes) + ", generation=" + this.generation + ')';
    }
}
