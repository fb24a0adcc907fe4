// A minified constant holder read (and discarded) by the decompiled ObjectWrapper.
package w9

object a_2 {
    @JvmField val a = 0
}
