package com.quaderel.app.ui.global.inbox

import app.domain.inbox.InboxThreadDomainModel

/** What the inbox screen is told: the paged list is built, a page or refresh ended, a thread to open, archive results. */
sealed class InboxUIModel

object PagedListReady : InboxUIModel()

class PageLoaded(val hasMorePages: Boolean, val nextPage: Int?) : InboxUIModel()

object ThreadsRefreshed : InboxUIModel()

object ThreadsRefreshFailed : InboxUIModel()

class OpenThread(val thread: InboxThreadDomainModel) : InboxUIModel()

object ArchiveSucceeded : InboxUIModel()

object ArchiveFailed : InboxUIModel()

object UnarchiveSucceeded : InboxUIModel()

object UnarchiveFailed : InboxUIModel()
