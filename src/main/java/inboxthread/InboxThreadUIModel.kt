package inboxthread

import app.domain.inbox.InboxThreadDomainModel

/** What the inbox thread screen shows next. */
abstract class InboxThreadUIModel

/** Nothing to change, as after a request that failed. */
object Idle : InboxThreadUIModel()

object Unknown : InboxThreadUIModel()

/**
 * A page of messages arrived; [nextMessageId] is the cursor for the next older page and
 * [hasMore] is the paginator's "all items loaded" flag.
 */
data class MessagesLoaded(val nextMessageId: Long?, val hasMore: Boolean) : InboxThreadUIModel()

/** The paged list of the thread's messages is built and can be observed. */
object ObserveMessages : InboxThreadUIModel()

object MessageSent : InboxThreadUIModel()

object MessageReceived : InboxThreadUIModel()

/** A message that had failed went out on a new try. */
object MessageUpdated : InboxThreadUIModel()

/** The thread [threadId] was created and is shown from now on. */
data class ThreadSelected(val threadId: Int) : InboxThreadUIModel()

data class ThreadLoaded(val thread: InboxThreadDomainModel) : InboxThreadUIModel()
