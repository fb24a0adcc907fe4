// emoji2's EmojiCompat under its minified name, as ObjectWrapper (v) uses it: a = get(),
// c = getLoadState(), h = registerInitCallback. Forwards to androidx.emoji2.text.EmojiCompat.
package c5

import androidx.emoji2.text.EmojiCompat

class l_2(private val compat: EmojiCompat) {
    fun c(): Int = compat.loadState

    fun h(callback: EmojiCompat.InitCallback) = compat.registerInitCallback(callback)

    companion object {
        @JvmStatic fun a(): l_2 = l_2(EmojiCompat.get())
    }
}
