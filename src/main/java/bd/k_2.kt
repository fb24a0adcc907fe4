// kotlin.text's padStart under its minified name (bd.k_2.D0), as the decompiled time.Duration calls it.
package bd

object k_2 {
    /** text.padStart(length, '0'). */
    @JvmStatic fun D0(length: Int, text: String): String = text.padStart(length, '0')
}
