package com.quaderel.app.ui.event.tormetor.formeditor

import android.widget.CompoundButton
import android.widget.TextView
import app.view.events.TextViewAfterTextChangeEvent
import app.view.events.ViewObservable
import ir.c_2

/** Android's default animation duration in milliseconds; the form editor debounces its inputs by it. */
const val ANDROID_DEFAULT_ANIMATION_DURATION = 300L

/** The text view's text after each change. */
@Suppress("UNCHECKED_CAST")
fun TextView.onBlurEditText(): c_2<TextViewAfterTextChangeEvent> = ViewObservable(this, 0) as c_2<TextViewAfterTextChangeEvent>

/** The button's checked state after each change. */
@Suppress("UNCHECKED_CAST")
fun CompoundButton.onSwitchChange(): c_2<Boolean> = ViewObservable(this, 2) as c_2<Boolean>
