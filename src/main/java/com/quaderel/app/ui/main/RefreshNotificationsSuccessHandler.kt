/*
 * Success consumer for refreshing notifications; the status flag is dropped.
 */
package com.quaderel.app.ui.main

object RefreshNotificationsSuccessHandler : ((Boolean) -> Unit) {

    override fun invoke(status: Boolean) {
        // ignore success
    }

}
