/*
 * Error consumer for event preparation; the throwable is dropped without any action.
 */
package com.quaderel.app.ui.main

object PrepareEventErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
