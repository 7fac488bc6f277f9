package com.quaderel.app.ui.widget.edittext

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.rengwuxian.materialedittext.MaterialEditText

/** The app's e-mail field: a MaterialEditText that takes e-mail addresses. */
class MaterialEmailEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : MaterialEditText(context, attributeSet) {

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
