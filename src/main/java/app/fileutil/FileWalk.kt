package app.fileutil

import filewalk.FileWalkIterator
import filewalk.WalkDirection
import java.io.File

/**
 * Iterable over one of two sources, chosen by [mode]:
 *  - 0: a [GeneratedIterator] over the stored seed and next functions;
 *  - 1: a [FileWalkIterator] starting from a [File], in [WalkDirection.BOTTOM_UP] order.
 */
internal class FileWalk : Sequence<Any?> {
    /**
     * Set only by the constructors: 1 for a File start, 0 for an action and callback. The meaning
     * of primary and secondary follows it.
     */
    val mode: Int
    val primary: Any
    val secondary: Any

    constructor(start: File) {
        mode = 1
        primary = start
        secondary = WalkDirection.BOTTOM_UP
    }

    /**
     * Any mode other than 0 walks files.
     */
    override operator fun iterator(): Iterator<Any?> = when (mode) {
        0 -> GeneratedIterator(this)
        else -> FileWalkIterator(this)
    }

    constructor(action: () -> Any?, callback: (Any?) -> Any?) {
        mode = 0
        primary = action
        secondary = callback
    }
}
