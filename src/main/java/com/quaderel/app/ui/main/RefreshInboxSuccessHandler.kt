/*
 * Success consumer for the inbox refresh; the thread metadata it receives is dropped.
 */
package com.quaderel.app.ui.main

import app.domain.inbox.InboxThreadsMetaDomainModel

object RefreshInboxSuccessHandler : ((InboxThreadsMetaDomainModel) -> Unit) {

    override fun invoke(meta: InboxThreadsMetaDomainModel) {
        // ignore result
    }

}
