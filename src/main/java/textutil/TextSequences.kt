// The kotlin-stdlib pieces app.fileutil.WrappedIterable (Sequence.asIterable) names.
package textutil

typealias TextSequence = Sequence<Any?>

/** The sequence's own iterator. */
class TextSequenceIterator(sequence: TextSequence) : Iterator<Any?> by sequence.iterator()
