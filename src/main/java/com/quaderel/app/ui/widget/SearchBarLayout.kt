package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The dashboard's search field for guests: a bar that opens the search screen when touched. */
class SearchBarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
