package androidx.appcompat.widget;

import java.lang.reflect.Field;

/**
 * Forwarding declarations for AppCompat widget members DispatchRunnable reads:
 * Toolbar's package-private menu view and SearchAutoComplete's pending show-IME flag (private, so
 * read and written by reflection).
 */
public final class AppCompatWidgetAccess {
    private AppCompatWidgetAccess() {
    }

    public static ActionMenuView menuView(Toolbar toolbar) {
        return toolbar.mMenuView;
    }

    public static boolean hasPendingShowSoftInput(SearchView.SearchAutoComplete view) {
        try {
            return pendingField().getBoolean(view);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static void setPendingShowSoftInput(SearchView.SearchAutoComplete view, boolean pending) {
        try {
            pendingField().setBoolean(view, pending);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static Field pendingField() throws NoSuchFieldException {
        Field field = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest");
        field.setAccessible(true);
        return field;
    }
}
