package com.quaderel.app.ui.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.rengwuxian.materialedittext.MaterialEditText

/** The app's text field: a MaterialEditText that gives up its focus when the back key closes the keyboard. */
class EditTextOnBackEvent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : MaterialEditText(context, attributeSet) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
