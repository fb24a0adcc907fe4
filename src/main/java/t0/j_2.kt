// A minified holder with one payload field n: a media3 event dispatcher's handler, or a pointer event's
// list of changes (R8 merged both into this class).
package t0

open class j_2 {
    @JvmField var n: Any? = null
}
