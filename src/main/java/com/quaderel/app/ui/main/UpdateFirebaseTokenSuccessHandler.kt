/*
 * Success consumer for the Firebase token update; the Boolean is dropped.
 */
package com.quaderel.app.ui.main

object UpdateFirebaseTokenSuccessHandler : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        // ignore
    }

}
