/*
 * Exposes ui-text's savers as static Ref wrappers and forwards save and the internal
 * annotation-list getter. Ref delegates save and restore to the wrapped saver, and also offers
 * restore as the Function1 o. The savers ui-text keeps private are fetched once, during class
 * initialization, by reflecting on SaversKt's static fields. A missing or unreadable field throws
 * IllegalStateException from the initializer, so initialization of n0_2 fails as a whole.
 */
package e3;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.unit.TextUnit;

import java.util.List;

/**
 * Forwarding declarations: ui-text's savers (androidx.compose.ui.text.SaversKt) under the minified names the
 * save and restore lambdas use: save(value, saver, scope), and each saver (a Saver whose o is its
 * restore function). The savers ui-text keeps private are read from their fields, AnnotatedString's internal
 * annotation list from its getter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class n0_2 {
    /** A saver; o is its restore function. */
    public static final class Ref implements Saver<Object, Object> {
        private final Saver<Object, Object> saver;
        public final kotlin.jvm.functions.Function1<Object, Object> o;

        Ref(Saver saver) {
            this.saver = saver;
            // Binds restore once, so callers can pass o wherever a Function1 restore function is
            // expected; it reaches the same saver as restore below.
            this.o = saver::restore;
        }

        @Override
        public Object save(SaverScope scope, Object value) {
            return saver.save(scope, value);
        }

        @Override
        public Object restore(Object value) {
            return saver.restore(value);
        }
    }

    // These reflected fields are read in declaration order during static initialization, before
    // any method here can run. A single failure makes n0_2 unusable.
    public static final Ref a = field("AnnotationRangeListSaver");
    public static final Ref b = field("AnnotationRangeSaver");
    public static final Ref c = field("VerbatimTtsAnnotationSaver");
    public static final Ref d = field("UrlAnnotationSaver");
    public static final Ref e = field("LinkSaver");
    public static final Ref f = field("ClickableSaver");
    // Public savers come straight from SaversKt's getters, with no reflection.
    public static final Ref g = new Ref(SaversKt.getParagraphStyleSaver());
    public static final Ref h = new Ref(SaversKt.getSpanStyleSaver());
    public static final Ref i = new Ref(SaversKt.getTextLinkStylesSaver());
    public static final Ref p = new Ref(SaversKt.getSaver(Color.Companion));
    public static final Ref v = new Ref(SaversKt.getSaver(TextUnit.Companion));
    public static final Ref w = new Ref(SaversKt.getTextUnitTypeSaver());
    public static final Ref x = new Ref(SaversKt.getSaver(Offset.Companion));
    public static final Ref z = new Ref(SaversKt.getSaver(Locale.Companion));
    public static final Ref B = field("LineHeightStyleAlignmentSaver");
    public static final Ref C = field("LineHeightStyleTrimSaver");
    public static final Ref D = field("LineHeightStyleModeSaver");

    private n0_2() {
    }

    /** SaversKt.save(value, saver, scope). */
    public static Object a(Object value, Saver saver, SaverScope scope) {
        return SaversKt.save(value, saver, scope);
    }

    /** AnnotatedString.annotations (internal to ui-text). */
    public static List annotations(AnnotatedString string) {
        // Calls the name-mangled accessor of the internal annotations property, which is how
        // Kotlin exposes internal members to Java.
        return string.getAnnotations$ui_text();
    }

    // Reads a static field with a null receiver, after setAccessible lifts the private access
    // check. Checked reflection errors become IllegalStateException.
    private static Ref field(String name) {
        try {
            java.lang.reflect.Field field = SaversKt.class.getDeclaredField(name);
            field.setAccessible(true);
            return new Ref((Saver) field.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
