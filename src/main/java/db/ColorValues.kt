// Declarations for the growable byte buffer LayoutHelpers.decodeBytes fills: ColorValue
// collects bytes, ColorValues.create makes an empty one.
package db

class ColorValue {
    private val out = java.io.ByteArrayOutputStream()

    fun write(bytes: ByteArray, offset: Int, length: Int) = out.write(bytes, offset, length)

    fun getBytes(): ByteArray = out.toByteArray()
}

object ColorValues {
    @JvmStatic fun create(): ColorValue = ColorValue()
}
