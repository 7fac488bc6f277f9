/*
 * Success consumer for the Firebase messaging subscription; the flag is dropped.
 */
package com.quaderel.app.ui.main

object SubscribeToFirebaseMessagingSuccessHandler : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        // ignore
    }

}
