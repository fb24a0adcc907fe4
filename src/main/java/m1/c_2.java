package m1;

/** Forwarding declarations: the outlined helpers R8 made of data classes' hashCode and toString. */
public final class c_2 {
    private c_2() {
    }

    /** One hash step: (Float.hashCode(value) + hash) * factor. */
    public static int A(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    /** builder.append(value).append(end).toString(). */
    public static String J(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
