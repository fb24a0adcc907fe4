// The kotlin-stdlib piece FileWalk (GeneratorSequence and FileTreeWalk merged) names: GeneratedIterator is
// generateSequence's iterator over the stored seed and next functions.
package app.fileutil

/** generateSequence(seedFunction, nextFunction).iterator(), from a FileWalk in mode 0. */
internal class GeneratedIterator(walk: FileWalk) : Iterator<Any?> by generateSequence(
    @Suppress("UNCHECKED_CAST") (walk.primary as () -> Any?),
    @Suppress("UNCHECKED_CAST") (walk.secondary as (Any) -> Any?),
).iterator()
