/*
 * Already small bitmaps come back as the same object; larger ones are copied, resized bicubically
 * by the intrinsic script into a new bitmap, and the RenderScript allocations and script are
 * destroyed after the copy back.
 */
package imaging

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicResize

/** Scales a bitmap down with RenderScript so that its longer side is at most the given size. */
object BitmapScaler {

    @JvmStatic
    fun scaleDown(rs: RenderScript, bitmap: Bitmap, maxSize: Int): Bitmap {
        // Example: a 4000×3000 bitmap with maxSize 1000 gives ratio 0.25 and a 1000×750 result.
        val ratio = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (ratio >= 1f) {
            return bitmap
        }
        // The floor of 1 keeps a very thin side from rounding to 0 pixels.
        val width = maxOf(1, Math.round(bitmap.width * ratio))
        val height = maxOf(1, Math.round(bitmap.height * ratio))
        // The source is copied into ARGB_8888, the same config as the output bitmap.
        val source = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val input = Allocation.createFromBitmap(rs, source)
        val result = Allocation.createFromBitmap(rs, output)
        val script = ScriptIntrinsicResize.create(rs)
        script.setInput(input)
        script.forEach_bicubic(result)
        result.copyTo(output)
        input.destroy()
        result.destroy()
        script.destroy()
        return output
    }
}
