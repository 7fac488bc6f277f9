package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.quaderel.viamedica.R

/**
 * The message a list shows when it has nothing to show, optionally with a refresh button; a click
 * on the placeholder (or its button) goes to the listener set with setOnClickListener.
 */
class EmptyStatePlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply { gravity = Gravity.CENTER; setText(R.string.common_placeholder_text) }
    private val refreshButton = Button(context).apply {
        setText(R.string.button_refresh)
        visibility = View.GONE
        setOnClickListener { this@EmptyStatePlaceholder.performClick() }
    }

    var text: String
        get() = textView.text.toString()
        set(value) { textView.text = value }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(textView)
            addView(refreshButton)
        })
        visibility = View.GONE
    }

    fun show() {
        refreshButton.visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun showWithRefreshButton() {
        refreshButton.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /** Shown when filters hide every item: a refresh would not bring them back. */
    fun setFilterStyle() = show()

    /** Shown when there is nothing to list: offers a refresh. */
    fun setDefaultStyle() = showWithRefreshButton()

    fun showWithExclamationIcon() {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_info, 0, 0)
        show()
    }
}
