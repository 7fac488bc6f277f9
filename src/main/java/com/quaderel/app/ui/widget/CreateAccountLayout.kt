package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quaderel.viamedica.R

/**
 * The dashboard's invitation for guests: a create-account button and the "already have an
 * account" line, which the dashboard wires to registration and login.
 */
class CreateAccountLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_create_account, this, true)
    }
}
