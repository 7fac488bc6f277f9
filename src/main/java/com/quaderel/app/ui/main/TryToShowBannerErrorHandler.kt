/*
 * Error consumer for trying to show a banner; failures cause no action.
 */
package com.quaderel.app.ui.main

object TryToShowBannerErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
