/*
 * Turns a tag's value into display text, returning null for unsupported types.
 */
package com.selnodex.ui.internal.text;

public final class TagResolverKt {
    static final String toTagString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            long l = (long) d;
            // Whole numbers drop the fraction: 3.0 gives "3" while 2.5 gives "2.5".
            if (d == l) {
                return String.valueOf(l);
            }
            return String.valueOf(d);
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        return null;
    }
}
