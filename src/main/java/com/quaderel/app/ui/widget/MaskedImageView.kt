package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows a pattern through the shape of a mask image (the onboarding pages'
 * icons).
 */
class MaskedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Draws the pattern, stretched to the mask's size, where the mask is opaque. Both bitmaps are
     * drawn into a new one at once, so callers may recycle them afterwards.
     */
    fun setImages(pattern: Bitmap, mask: Bitmap) {
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(mask, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
        canvas.drawBitmap(pattern, null, Rect(0, 0, mask.width, mask.height), paint)
        setImageBitmap(result)
    }
}
