package com.quaderel.app.ui.event.booking.reservation

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment

/** Hands each finished edit of one of [host]'s form fields to [afterTextChanged]. */
class FieldTextWatcher(
    val host: Fragment,
    private val afterTextChanged: (Editable?) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
