package viewcompat;

import java.lang.reflect.Field;

/** A reflectively looked-up View field ViewOffsetBehavior reads (never looked up here). */
public final class ViewSupport {
    public static Field reflectedField;

    private ViewSupport() {
    }
}
