/*
 * Turns an after-text-change event into the edited view's current text as a String.
 */
package com.quaderel.app.ui.qrreader

import app.view.events.TextViewAfterTextChangeEvent

object QrCodeSizeTextObservable : (TextViewAfterTextChangeEvent) -> String {

    override fun invoke(event: TextViewAfterTextChangeEvent): String = event.view.text.toString()
}
