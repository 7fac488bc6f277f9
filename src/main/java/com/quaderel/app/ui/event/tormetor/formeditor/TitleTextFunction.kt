/*
 * Turns a text-change event into the current text of its view, as a plain string.
 */
package com.quaderel.app.ui.event.tormetor.formeditor

import app.view.events.TextViewAfterTextChangeEvent

object TitleTextFunction : (TextViewAfterTextChangeEvent) -> String {
    override fun invoke(event: TextViewAfterTextChangeEvent): String = event.view.text.toString()
}
