package com.quaderel.app.ui.widget.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that scales its drawable from the top-left corner by the larger of the width and
 * height ratios, so the drawable covers the whole view.
 */
class BetterScalingImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        if (drawable != null) {
            // The larger ratio wins so the drawable fills both sides. For example, a 100x50
            // drawable in a 200x200 view gives ratios of 2 and 4, so it is scaled by 4 and cropped
            // on the right.
            var curScale = (right - left).toFloat() / drawable.intrinsicWidth
            val curImageViewHeight = (bottom - top).toFloat()

            val heightScale = curImageViewHeight / drawable.intrinsicHeight
            if (heightScale > curScale) {
                curScale = heightScale
            }

            val m = imageMatrix
            // The pivot at 0,0 keeps the top-left corner fixed, so any overflow falls to the right
            // and bottom.
            m.setScale(curScale, curScale, 0F, 0F)
            imageMatrix = m
        }

        return super.setFrame(left, top, right, bottom)
    }
}
