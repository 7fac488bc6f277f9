/*
 * Lays out one session row with title, times, subtitle, a colored path strip, a horizontal speaker
 * list, a video call button, a nested sessions indicator and a two-button attend toggle. The
 * toggle is two stacked image buttons whose alpha and rotation decide which one shows, and the
 * selected field records which. setSelection sets that state at once without notifying anyone,
 * while flipSelection animates between the buttons with the two flip animators and then reports
 * the new state through selectionChangeListener. The title, subtitle, indicator and video call
 * setters only show their views; hiding the last two is left to the hide methods.
 */
package com.quaderel.app.ui.widget.session

import app.diff.MultiTypeAdapter
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.layout_session_item.view.*
import app.taxi.summary.CancelClickListener
import app.ui.util.CommonUtils.dpToPx
import app.ui.util.CommonUtils.hide
import app.ui.util.CommonUtils.show
import app.ui.util3.CallbackClickListener
import app.ui.util3.EdgeSpacingDecoration

class SessionItemLayout
constructor(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    // Both animators are loaded once in init and retargeted by flipSelection on each flip.
    private val flipInAnimator: AnimatorSet
    private val flipOutAnimator: AnimatorSet

    var selectionChangeListener: ((Boolean) -> Unit)? = null
    // Mirrors which attend button is showing; flipSelection reads it to pick the outgoing button,
    // and setSelection overwrites it.
    private var selected = false

    init {
        // One listener instance is shared by both attend buttons, so a tap on either reaches the
        // same handler.
        val cancelClickListener = CancelClickListener(this, 18)
        View.inflate(context, R.layout.layout_session_item, this)
        flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_in_animation)
            as AnimatorSet
        flipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_out_animation)
            as AnimatorSet

        unselected_button.setOnClickListener(cancelClickListener)
        selected_button.setOnClickListener(cancelClickListener)
        session_speakers_recycler_view.run {
            addItemDecoration(EdgeSpacingDecoration(dpToPx(8), dpToPx(8), dpToPx(5)))
            // Horizontal orientation makes the speakers scroll sideways within the row.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun setTitle(name: String?) {
        // A null or empty name changes nothing, so the text view keeps its previous text and
        // visibility.
        if (name != null && name.isNotEmpty()) {
            session_title_text_view.text = name
            show(session_title_text_view)
        }
    }

    fun setStartTime(date: String) {
        session_start_time_text_view.text = date
    }

    fun setEndTime(date: String) {
        session_end_time_text_view.text = date
    }

    fun setSubtitle(subtitle: String?) {
        if (subtitle != null && subtitle.isNotEmpty()) {
            session_subtitle_text_view.text = subtitle
            show(session_subtitle_text_view)
        }
    }

    fun hideNestedSessionsIndicator() {
        hide(nested_agenda_sessions_indicator)
    }

    fun hideVideoCallButton() {
        hide(video_call_button)
    }

    fun setNestedSessionsIndicator(colorHex: String?) {
        nested_agenda_sessions_indicator.run {
            show(this)
            // With a null color the indicator keeps its current tint; a given color must be a
            // string Color.parseColor accepts, such as "#1E88E5", and tints both icon and
            // background.
            if (colorHex != null) {
                val colorStateList = ColorStateList.valueOf(Color.parseColor(colorHex))
                imageTintList = colorStateList
                backgroundTintList = colorStateList
            }
        }
    }

    fun setSpeakers(
        speakers: List<SpeakerDomainModel>,
        speakerClickListener: ((SpeakerDomainModel) -> Unit)?
    ) {
        session_speakers_recycler_view.run {
            if (speakers.isNotEmpty()) {
                // A new adapter is built on every call; an empty list hides the list instead.
                adapter = MultiTypeAdapter(1, speakers, speakerClickListener)
                show(this)
            } else {
                hide(this)
            }
        }
    }

    fun setVideoCall(url: String?, colorHex: String?, action: (() -> Unit)?) {
        video_call_button.run {
            // Replaces any earlier click listener, so a rebound row runs only the latest action.
            setOnClickListener(CallbackClickListener(20, action))
            // Clips drawing to the view's outline, which by default follows the background shape.
            clipToOutline = true
            if (colorHex != null) {
                val colorStateList = ColorStateList.valueOf(Color.parseColor(colorHex))
                imageTintList = colorStateList
                backgroundTintList = colorStateList
            }
            show(this)
        }
    }

    // Takes a color resource id and resolves it against the context.
    fun setPathColor(colorRes: Int) {
        val color = ContextColorCompat.getColor(context, colorRes)
        ViewCompat.setBackgroundTintList(path_rectangle_view, ColorStateList.valueOf(color))
    }

    fun setPathColor(colorHex: String) {
        // A malformed string such as "#12" leaves the strip transparent instead of throwing.
        val color = try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
        ViewCompat.setBackgroundTintList(path_rectangle_view, ColorStateList.valueOf(color))
    }

    fun setSelectedIcon(colorHex: String?) {
        selected_button.setImageDrawable(ContextColorCompat.getDrawable(context, R.drawable.icon_accept_2))
        if (colorHex != null) {
            selected_button.setColorFilter(Color.parseColor(colorHex))
        }
    }

    fun setUnselectedIcon(resId: Int, colorHex: String?) {
        unselected_button.setImageDrawable(ContextColorCompat.getDrawable(context, resId))
        if (colorHex != null) {
            unselected_button.setColorFilter(Color.parseColor(colorHex))
        }
    }

    fun setUnselectedScaleType(scaleType: ImageView.ScaleType) {
        unselected_button.scaleType = scaleType
    }

    fun setOnSelectionChangeListener(listener: (Boolean) -> Unit) {
        selectionChangeListener = listener
    }

    fun setSelection(selected: Boolean) {
        // A running flip would keep writing alpha and rotation after this method returns and
        // override the state set below, so both animators are stopped first.
        if (flipInAnimator.isRunning || flipOutAnimator.isRunning) {
            flipInAnimator.cancel()
            flipOutAnimator.cancel()
        }
        // The other button is only made fully transparent rather than hidden, and rotationY is
        // reset to undo any partial turn left by a cancelled flip.
        if (selected) {
            show(selected_button)
            selected_button.alpha = 1f
            selected_button.rotationY = 0F
            unselected_button.alpha = 0f
        } else {
            selected_button.alpha = 0f
            show(unselected_button)
            unselected_button.alpha = 1f
            unselected_button.rotationY = 0F
        }
        // Unlike flipSelection, this does not call selectionChangeListener.
        this.selected = selected
    }

    /** Flips the attend button to its other state and reports the new state to the listener. */
    fun flipSelection() {
        // The button showing now flips out and the other flips in; for example, when selected is
        // true, selected_button gets the flip-out animator.
        if (selected) {
            flipOutAnimator.setTarget(selected_button)
            flipInAnimator.setTarget(unselected_button)
        } else {
            flipOutAnimator.setTarget(unselected_button)
            flipInAnimator.setTarget(selected_button)
        }
        flipOutAnimator.start()
        flipInAnimator.start()
        // The state is toggled as soon as the animations start, so the listener sees the new value
        // before they finish.
        selected = !selected
        selectionChangeListener?.invoke(selected)
    }

    companion object {
        const val DEFAULT = 0
    }
}
