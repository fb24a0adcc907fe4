// The two states ObjectWrapper (v) returns for emoji loading: l_2 a fixed state, h_2 the
// EmojiCompat init callback that sets the mutable one to true when loading succeeds.
package m3

import androidx.emoji2.text.EmojiCompat
import app.ui.state.h3_2
import app.ui.state.u1_2

class l_2(override val value: Any?) : h3_2

class h_2(@JvmField val state: u1_2, @JvmField val owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
