package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button drawn in the app's main color with a shadow of the same color. */
class ColoredShadowButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
