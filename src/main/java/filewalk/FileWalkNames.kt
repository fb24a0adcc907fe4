// The kotlin.io pieces app.fileutil.FileWalk (mode 1) names: the walk direction and the
// FileTreeWalk iterator over its start file.
package filewalk

import java.io.File

typealias WalkDirection = FileWalkDirection

/** File.walk(direction).iterator() from a FileWalk in mode 1. */
internal class FileWalkIterator(walk: app.fileutil.FileWalk) :
    Iterator<Any?> by (walk.primary as File).walk(walk.secondary as FileWalkDirection).iterator()
