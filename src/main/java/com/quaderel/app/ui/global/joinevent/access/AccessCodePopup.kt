/*
 * Asks for an event's access code in a full-screen, focusable popup and passes the trimmed code to
 * an AccessCodeListener, along with the event id given at creation. Each submit hides the error
 * text, and only showErrorMessage shows it again, so a repeated rejection makes the error reappear
 * after every attempt.
 */
package com.quaderel.app.ui.global.joinevent.access

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.quaderel.viamedica.R

/**
 * Popup asking for an event's access code: the submit button hands the typed code to the
 * listener; a rejected code shows the error text.
 */
class AccessCodePopup(
    popupView: View,
    private val listener: AccessCodeListener,
    private val eventId: Int
) : PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    private val codeEditText: EditText = popupView.findViewById(R.id.access_code_edit_text)
    private val errorTextView: TextView = popupView.findViewById(R.id.access_code_error_text_view)

    init {
        popupView.findViewById<View>(R.id.access_code_submit_button).setOnClickListener {
            errorTextView.visibility = View.GONE
            // Trimmed, so spaces typed around the code are not sent; an empty field still submits
            // an empty string.
            listener.submitAccessCode(eventId, codeEditText.text.toString().trim())
        }
        popupView.findViewById<View>(R.id.access_code_close_button).setOnClickListener { dismiss() }
    }

    fun showErrorMessage() {
        errorTextView.visibility = View.VISIBLE
    }

    /** Fades and lifts the popup's content in. */
    fun showAccessCodeAppearAnimation() {
        contentView.alpha = 0f
        // Starts 48 dp below its place: at a density of 2.0 that is 96 pixels, animated back to 0
        // over 300 ms while it fades in.
        contentView.translationY = contentView.resources.displayMetrics.density * 48
        contentView.animate().alpha(1f).translationY(0f).setDuration(300L).start()
    }

    companion object {
        @JvmStatic
        fun create(context: Context, listener: AccessCodeListener, eventId: Int, popupView: View): AccessCodePopup =
            AccessCodePopup(popupView, listener, eventId).apply {
                codeEditText.hint = context.getString(R.string.access_code_hint)
            }
    }
}
