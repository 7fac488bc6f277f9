package imagewriter

import android.graphics.Bitmap
import com.google.zxing.common.BitMatrix
import imageconfig.QrImageConfig
import java.io.File
import java.io.FileOutputStream

/** Writes a barcode matrix as an image file, one pixel a module. */
object QrImageWriter {

    /** format is the image type's name, "PNG" or "JPG"; anything else is written as PNG. */
    @JvmStatic
    fun writeToFile(matrix: BitMatrix, format: String, file: File, config: QrImageConfig) {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) config.onColor else config.offColor
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        val compressFormat = if (format.equals("JPG", ignoreCase = true)) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        FileOutputStream(file).use { bitmap.compress(compressFormat, 100, it) }
    }
}
