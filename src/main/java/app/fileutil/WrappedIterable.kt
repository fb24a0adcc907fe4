package app.fileutil

import textutil.TextSequence
import textutil.TextSequenceIterator

/**
 * [Iterable] view over a [TextSequence] (mode 0) or an array (any other mode).
 */
internal class WrappedIterable(
    val mode: Int,
    val source: Any,
) : Iterable<Any?> {

    /**
     * Any mode other than 0 casts source to Array, so a mismatched source throws
     * ClassCastException.
     */
    override operator fun iterator(): Iterator<Any?> = when (mode) {
        0 -> TextSequenceIterator(source as TextSequence)
        else -> (source as Array<*>).iterator()
    }
}
