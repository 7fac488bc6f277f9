/*
 * Opens the session's video call URL from the row's context; the URL must be non-null, and nothing
 * happens without a context.
 */
package com.quaderel.app.ui.widget.session

import app.agenda2.AgendaSessionDomainModel
import browser.openUrl

class NestedSessionUrlAction(
    private val layout: SessionItemLayout,
    private val session: AgendaSessionDomainModel
) : () -> Unit {

    override fun invoke() {
        layout.context?.let {
            it.openUrl(session.videoCallUrl!!)
        }
    }
}
