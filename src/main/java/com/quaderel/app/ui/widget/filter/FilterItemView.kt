/*
 * Displays one selectable filter row: a title, a tinted color swatch and a check mark that appears
 * or disappears with a circular reveal. The checked flag and the check mark's alpha are kept in
 * step by the click handler, by showChecked and by the animator callbacks. A user click animates,
 * flips the flag and then notifies the listener. Code that assigns checked or calls showChecked
 * changes state without notifying. Callers pass the current checked value to createRevealAnimator
 * before flipping it.
 */
package com.quaderel.app.ui.widget.filter

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.ViewCompat
import com.quaderel.app.extension.visible
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.layout_filter_item.view.*

class FilterItemView : RelativeLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context) : super(context)

    init {
        View.inflate(context, R.layout.layout_filter_item, this)
        // The mark starts invisible to match checked being false.
        checked_box_button.alpha = 0f
        // Toggles the check mark and notifies the listener
        filter_root_relative_layout.setOnClickListener {
            // The animator is built from the state before the toggle, so a checked row shrinks its
            // mark and an unchecked one reveals it. The listener then receives the new state.
            createRevealAnimator(checked).start()
            checked = !checked
            onCheckedChangeListener?.invoke(checked)
        }
        val dark = ContextColorCompat.getColor(context, R.color.APP_MAIN_COLOR)
        // Subtracting the color from 0xFFFFFFFF and keeping the low 32 bits gives its bitwise
        // complement, so 0xFF112233 yields 0x00EEDDCC as the multiplier. With the color added
        // back, white pixels stay white and black pixels take on the color.
        val colorFilter = LightingColorFilter((0xFFFFFFFF - dark).toInt(), dark)
        checked_box_button.colorFilter = colorFilter
    }

    companion object {
        private const val defaultValue = 0
    }

    var checked: Boolean = false

    // Sets the mark visible at once with no animation and no listener call; it does nothing if the
    // row is already checked.
    fun showChecked() {
        if (!checked) {
            checked_box_button.alpha = 1f
            checked = !checked
        }
    }

    // With reverse false, the circle grows from radius 0 to the larger side and the mark is made
    // visible at the start. With reverse true, it shrinks to 0 and the mark is hidden at the end,
    // so it stays gone after the clip ends. For a 48 by 40 mark, the centre is (24, 20) and the
    // radius is 48.
    fun createRevealAnimator(reverse: Boolean): Animator {
        val cx = checked_box_button.width / 2
        val cy = checked_box_button.height / 2
        val finalRadius = (checked_box_button.width.coerceAtLeast(checked_box_button.height)).toFloat()

        return if (!reverse) {
            // The clipping view, the center of the clipping effect, startingRadius, endingRadius
            ViewAnimationUtils.createCircularReveal(checked_box_button, cx, cy, defaultValue.toFloat(), finalRadius)
        } else {
            // The clipping view, the center of the clipping effect, startingRadius, endingRadius
            ViewAnimationUtils.createCircularReveal(checked_box_button, cx, cy, finalRadius, defaultValue.toFloat())
        }.apply {

            // Set the animator's duration
            duration = 300

            // Set the acceleration between values curve
            interpolator = AccelerateInterpolator()

            doOnEnd {
                if (reverse) {
                    checked_box_button.alpha = 0f
                }
            }
            doOnStart {
                if (!reverse) {
                    checked_box_button.alpha = 1f
                }
            }
        }
    }

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    // Replaces the check icon and tints it with the same complement-and-add filter used in init,
    // here from a hex string.
    fun setCheckedColor(colorHex: String) {
        checked_box_button.setImageDrawable(ContextColorCompat.getDrawable(context, R.drawable.icon_checkbox_check))
        val dark = Color.parseColor(colorHex)
        val colorFilter = LightingColorFilter((0xFFFFFFFF - dark).toInt(), dark)
        checked_box_button.colorFilter = colorFilter
    }

    // Takes a color resource id, resolves it and tints the swatch.
    fun setFilterColor(color: Int) {
        ViewCompat.setBackgroundTintList(
            filter_rectangle_view,
            ColorStateList.valueOf(ContextColorCompat.getColor(context, color))
        )
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    // A null or empty title leaves the text view's current text and visibility untouched.
    fun setTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            filter_text_view.text = title
            filter_text_view.visible()
        }
    }

    // If the hex string fails to parse, the tint falls back to color value 0, which is fully
    // transparent.
    fun setFilterColor(colorHex: String) {
        var parsedColor = defaultValue
        try {
            parsedColor = Color.parseColor(colorHex)
        } catch (illegal: IllegalArgumentException) {
        }

        ViewCompat.setBackgroundTintList(filter_rectangle_view, ColorStateList.valueOf(parsedColor))
    }
}
