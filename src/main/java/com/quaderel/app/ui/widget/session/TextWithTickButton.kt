/*
 * Shows a text label with a reminder icon that can be revealed and tinted from the event's main
 * color.
 */
package com.quaderel.app.ui.widget.session

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import kotlinx.android.synthetic.main.layout_session_reminder_button.view.*
import com.quaderel.app.extension.show

class TextWithTickButton : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context) : super(context)

    init {
        // Inflates into this FrameLayout; the setters below use views from that layout.
        View.inflate(context, R.layout.layout_session_reminder_button, this)
    }

    fun showReminderIcon() {
        session_reminder_button_image_view.show()
    }

    fun setText(text: String) {
        session_reminder_button_text_view.text = text
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Throws IllegalArgumentException if mainColor isn't a string Color.parseColor accepts.
        val color = Color.parseColor(eventColors.mainColor)
        // SRC_IN keeps the icon's shape, its alpha, but replaces its colors with the event color.
        session_reminder_button_image_view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
