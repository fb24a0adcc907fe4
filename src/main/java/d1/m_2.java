package d1;

import androidx.compose.runtime.Composer;

/** Forwarding declaration: Composer.Empty, the value rememberedValue() gives for an empty slot. */
public final class m_2 {
    public static final Object b = Composer.Companion.getEmpty();

    private m_2() {
    }
}
