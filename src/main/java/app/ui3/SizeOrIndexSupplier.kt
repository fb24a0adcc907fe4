package app.ui3

/** Supplies the list's size (kind 0) or otherwise its third element as an Int. */
class SizeOrIndexSupplier(private val kind: Int, private val list: List<*>) : () -> Any {
    /**
     * Throws if the list has under three elements or the element isn't an Int.
     */
    override fun invoke(): Any = when (kind) {
        0 -> list.size
        else -> list[2] as Int
    }
}
