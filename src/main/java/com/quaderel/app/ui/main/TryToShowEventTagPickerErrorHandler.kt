/*
 * Error consumer for trying to show the event tag picker; nothing happens.
 */
package com.quaderel.app.ui.main

object TryToShowEventTagPickerErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
