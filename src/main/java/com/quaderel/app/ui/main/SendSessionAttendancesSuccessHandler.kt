/*
 * Success consumer for sending session attendances; the flag is not used.
 */
package com.quaderel.app.ui.main

object SendSessionAttendancesSuccessHandler : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        // ignore result
    }

}
