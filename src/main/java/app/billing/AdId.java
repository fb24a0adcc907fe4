/*
 * Stateless value type: all AdId instances are equal to one another, share hash code 1231 and
 * print the same fixed text.
 */
package app.billing;

public final class AdId {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final String toString() {
        return "AdId(gaid=null, limited=true)";
    }
}
