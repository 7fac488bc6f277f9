package com.quaderel.app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import clickable.ClickableSubstring
import androidx.lifecycle.LiveData
import app.view.events.ViewObservable
import extensions.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

/**
 * Static text and stream helpers that the screens call through one object: a text view's text
 * changes as a stream, and an Rx stream as LiveData.
 */
object SpanUtils {

    /** The text of the view as it changes, as CharSequence items. */
    @JvmStatic
    fun textChanges(view: TextView): ViewObservable = ViewObservable(view, 1)

    /** The items of the stream as LiveData, buffered by the given backpressure strategy. */
    @JvmStatic
    fun <T> toLiveData(observable: Observable<T>, strategy: BackpressureStrategy): LiveData<T> =
        observable.toLiveData(strategy)

    /**
     * Sets the text; each substring's first occurrence is drawn in the colour, without underline,
     * and runs its action when tapped. A substring the text doesn't hold is skipped.
     */
    @JvmStatic
    fun setTextWithColoredAndClickableParts(view: TextView, text: String, color: Int, vararg substrings: ClickableSubstring) {
        val spannable = SpannableString(text)
        for (substring in substrings) {
            val start = text.indexOf(substring.text)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = substring.onClickAction()

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = color
                    paint.isUnderlineText = false
                }
            }, start, start + substring.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Shows the text in the view, drawn in the given colour. */
    @JvmStatic
    fun setColoredText(textView: TextView, text: String, @ColorInt color: Int) {
        textView.text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
