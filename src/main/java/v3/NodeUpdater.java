package v3;

import app.dispatch.Color2;

/** Forwarding declaration: the data-class hash and string helpers R8 outlined, under the name the calling code calls. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** (hash + Color(color).hashCode()) * factor: one packed colour folded into a running hash. */
    public static int combineHash(long color, int hash, int factor) {
        return (hash + Color2.colorHashCode(color)) * factor;
    }

    /** Appends the four parts to builder in order. */
    public static void appendParts(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
