// foundation's legacy text-field state and selection modes as EffectDispatcher (kind 3)
// reads them (internal to foundation).
package selection

interface TextFieldState {
    val layoutHolder: LayoutHolder?

    fun hasFocus(): Boolean

    fun layoutResult(): LayoutResult

    interface LayoutHolder {
        fun coordinates(): Any?
    }

    class LayoutResult(@JvmField val input: Input) {
        class Input(@JvmField val text: CharSequence)
    }
}

object SelectionModes {
    @JvmField val word: Any = "Word"
}
