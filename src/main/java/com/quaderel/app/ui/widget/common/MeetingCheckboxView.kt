/*
 * Shows a checkbox whose mark is an image that appears or disappears with a circular reveal when
 * the view is clicked. The mark is tinted with an event colour or the app's main colour. A click
 * flips checked, publishes the new value to checkedSubject, calls the registered listener and then
 * animates. setColorAndChecked sets the same state without animation and without calling the
 * listener, by setting the mark's alpha directly.
 */
package com.quaderel.app.ui.widget.common

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.view.animation.FadeAnimatorListener
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import io.reactivex.subjects.BehaviorSubject
import androidx.core.content.ContextCompat
import kotlin.math.max

class MeetingCheckboxView(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {

    /**
     * Lookups are cached by id. A lookup that finds nothing is not stored, so it is tried again on
     * the next call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun getCheckedBoxButton(): View? {
        val id = R.id.meeting_checkbox_checked_box_button
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * This is a public field, so writing it directly skips checkedSubject. setChecked updates
     * both.
     */
    @JvmField
    var checked = false
    private val checkedSubject = BehaviorSubject.createDefault(false)
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        inflate(getContext(), R.layout.layout_meeting_checkbox, this)

        (getCheckedBoxButton() as ImageView).alpha = 0f
        setOnClickListener { toggleWithAnimation() }
    }

    private fun toggleWithAnimation() {
        // State and listener are updated before the animation starts, so the listener sees the new
        // value at once.
        this.setChecked(!checked)
        onCheckedChangeListener?.invoke(this.checked)

        val checked = this.checked
        val view = getCheckedBoxButton() as ImageView
        val centerX: Int = view.width / 2
        val centerY: Int = view.height / 2

        val animator: Animator
        // Example: a 48x40 mark gives centre (24, 20) and radius 48, which reaches past every
        // corner of the view.
        val radius = max(view.width, view.height).toFloat()
        // When checked, the circle grows from 0 to radius. When unchecked, it shrinks from radius
        // to 0.
        if (checked) {
            animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, radius)
        } else {
            animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, radius, 0f)
        }

        animator.duration = 300L
        animator.interpolator = AccelerateInterpolator()

        animator.addListener(FadeAnimatorListener(checked, view, 1))
        animator.addListener(FadeAnimatorListener(view, checked, 0))

        animator.start()
    }

    fun setColorAndChecked(color: EventColorsDomainModel?, checked: Boolean) {
        if (color == null) {
            // LightingColorFilter multiplies each channel by 255 minus the tint's channel and then
            // adds the tint's channel, so white pixels stay white and black pixels become the
            // tint. For tint 0xFF2196F3 the multiplier is 0x00DE690C, and a black pixel turns into
            // 0x2196F3.
            val tintColor = ContextCompat.getColor(context, R.color.APP_MAIN_COLOR)
            (getCheckedBoxButton() as ImageView).colorFilter = LightingColorFilter(
                (0xFFFFFFFF - tintColor.toLong()).toInt(),
                tintColor
            )
        } else {
            // Color.parseColor throws IllegalArgumentException when mainColor is not a colour
            // string it can read.
            val tintColor: Int = Color.parseColor(color.mainColor)
            (getCheckedBoxButton() as ImageView).colorFilter = LightingColorFilter(
                (0xFFFFFFFF - tintColor.toLong()).toInt(),
                tintColor
            )
        }

        // Alpha changes at once, with no reveal, and the change listener is not called.
        if (checked) {
            setChecked(true)
            (getCheckedBoxButton() as ImageView).alpha = 1f
        } else {
            setChecked(false)
            (getCheckedBoxButton() as ImageView).alpha = 0f
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // checkedSubject starts at false and replays its latest value to each new subscriber.
        checkedSubject.onNext(checked)
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.onCheckedChangeListener = listener
    }
}
