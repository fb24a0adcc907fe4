package a1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Forwarding declaration: the outlined helper R8 made of a data class's toString. */
public final class g_2 {
    private g_2() {
    }

    /** builder.append(value).append(end).toString(). */
    public static String p(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Updater.set of the composite key hash: remember hash, then apply setter to the node with key. */
    public static void u(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(key, setter);
    }
}
