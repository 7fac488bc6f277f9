/*
 * Shows a popup confirming a QR code scan for user groups, coloured with the event colours passed
 * as navigation arguments. setUpView paints the QR image and both buttons in those colours, hides
 * the deep link button when there is no deep link, and shows the message only if it is non-blank.
 * A touch outside the card dismisses the dialog. The exit path fades the window out once, then
 * runs the caller's callback.
 */
package com.quaderel.app.ui.event.qrcode.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.navArgs
import app.ui.animation.ActionAnimatorListener
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import qrpopup.QrCodeUserGroupsClickListener
import app.qrcode.usergroups.QrCodeUserGroupsSuccessDialogArgs

class QrCodeUserGroupsSuccessDialog :
    BaseDialogFragment() {

    /**
     * navArgs reads the arguments lazily on first access, which happens in setUpView.
     */
    private val navArgsLazy: QrCodeUserGroupsSuccessDialogArgs by navArgs()

    // region Common methods ----------------------------------------------------------------------
    override fun getViewTag(): ViewTag = ViewTag.QrCodeSuccessPopupViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.popup_qr_code_user_groups_success, container, false)

    override fun animateExitAndDismiss(doOnEnd: () -> Unit) {
        // getAndSet checks and sets the flag in one step. A second call, during the fade or after
        // it, does nothing, and its doOnEnd never runs.
        if (!isDismissing.getAndSet(true)) {
            // The decor view is animated, so the whole window content fades from opaque to
            // transparent.
            getDialog()!!
                .window!!
                .decorView
                .let { decorView ->
                    ObjectAnimator.ofPropertyValuesHolder(
                        decorView,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                    ).apply {
                        addListener(ActionAnimatorListener(this@QrCodeUserGroupsSuccessDialog, 3))
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The callback runs only once the fade has ended, so whatever it
                                // does follows a finished fade.
                                doOnEnd()
                            }
                        })
                        // The duration is in milliseconds, so the fade lasts half a second.
                        duration = 500
                    }.start()
                }
        }
    }

    /**
     * Tests the touch's raw screen coordinates against the card's visible rectangle. For a card
     * spanning y 200 to 800, a touch at y 100 is outside: the result is true and the dialog is
     * dismissed. A touch at y 500 returns false and dismisses nothing.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean =
        Rect()
            .also { rect ->
                requireView().findViewById<CardView>(R.id.popup_qr_code_success_card_view)
                    .getGlobalVisibleRect(rect)
            }
            .contains(event.rawX.toInt(), event.rawY.toInt())
            .let { hasTouchedInside -> !hasTouchedInside }
            .also { shouldDismiss -> if (shouldDismiss) dismissDialog(this) }

    override fun setUpView() {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so both colour arguments must use such a
        // form.
        val parsedColor = Color.parseColor(navArgsLazy.eventColors.primaryColor)
        val parsedTextColor = Color.parseColor(navArgsLazy.eventColors.textColor)

        // Qr image
        requireView().findViewById<ImageView>(R.id.popup_qr_code_success_qr_image_view)
            .setColorFilter(parsedColor, PorterDuff.Mode.MULTIPLY)

        // Done button
        requireView().findViewById<MaterialButton>(R.id.popup_qr_code_success_done_button).apply {
            // A single-colour state list gives the button the event colour in every state.
            backgroundTintList = ColorStateList.valueOf(parsedColor)
            setTextColor(parsedTextColor)
            setOnClickListener(QrCodeUserGroupsClickListener(this@QrCodeUserGroupsSuccessDialog, 0))
        }

        // Deep link button
        requireView().findViewById<MaterialButton>(R.id.popup_qr_code_deep_link_button).apply {
            backgroundTintList = ColorStateList.valueOf(parsedColor)
            setTextColor(parsedTextColor)

            // Without a deep link the button gets no listener and is set to GONE, so it takes no
            // space in the layout.
            if (navArgsLazy.deepLink != null) {
                setOnClickListener(QrCodeUserGroupsClickListener(this@QrCodeUserGroupsSuccessDialog, 1))
            } else {
                visibility = View.GONE
            }
        }

        // Message text
        navArgsLazy.text
            ?.let { message -> if (message.isBlank()) null else message }
            ?.let { message ->
                requireView().findViewById<TextView>(R.id.popup_qr_code_text_text_view).text = message
            }
    }
    // endregion

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
