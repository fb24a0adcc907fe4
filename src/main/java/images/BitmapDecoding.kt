// Declaration for media3's BitmapUtil.decode, as SwitchDispatcher calls it.
package images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import media.MediaParseException

object BitmapDecoding {
    /** BitmapFactory.decodeByteArray of the first [length] bytes; undecodable data is a MediaParseException. */
    @JvmStatic
    @Throws(MediaParseException::class, java.io.IOException::class)
    fun decode(data: ByteArray, length: Int): Bitmap =
        BitmapFactory.decodeByteArray(data, 0, length) ?: throw MediaParseException("Could not decode image data")
}
