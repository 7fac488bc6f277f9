/*
 * Error consumer for deleting the current event; the throwable has no effect.
 */
package com.quaderel.app.ui.main

object DeleteCurrentEventErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
