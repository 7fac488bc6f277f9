package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A small coloured label (a tag of a person, a form or an event); its colour is its background tint. */
class MeetingTag @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppCompatTextView(context, attributeSet)
