// Declarations for the decoder LayoutHelpers.decodeBytes drives: a decoder writing into a
// callback, its charset and the decoded bytes it returns.
package codec

import java.nio.charset.Charset

interface Decoder {
    fun decode(bytes: ByteArray, offset: Int, length: Int, charset: Charset, sink: Any?)
}

object Encoding {
    @JvmField val CHARSET: Charset = Charsets.UTF_8
}

class DecodedBytes(@JvmField val bytes: ByteArray)
