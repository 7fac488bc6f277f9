package com.quaderel.domain.repository;

import app.domain.inbox.CreateInboxThreadDomainBody;
import app.domain.inbox.GetInboxMessagesDomainBody;
import app.domain.inbox.GetInboxThreadsDomainBody;
import app.domain.inbox.InboxMessageDeleteArgument;


import io.reactivex.Single;

import java.util.List;

/** Source of the app's data for use cases; implemented by InboxStorage. */
public interface InboxRepository {

    /** Archives the thread on the server, then in the database. */
    Single archiveInboxThread(int threadId);

    /** Creates a thread with its first message and keeps it; emits the new thread's id. */
    Single createInboxThread(CreateInboxThreadDomainBody createInboxThreadDomainBody);

    /** Loads a page of a thread's messages older than the body's timestamp and keeps it; emits the paging state. */
    Single getInboxMessages(GetInboxMessagesDomainBody getInboxMessagesDomainBody);

    /** Loads the thread's messages changed since the last stored one and keeps them. */
    Single getInboxMessagesUpdate(GetInboxMessagesDomainBody getInboxMessagesDomainBody);

    /** The thread, from the server when it answers, else as stored. */
    Single getInboxThread(int threadId);

    /** The stored threads whose other users are exactly the recipients. */
    Single getInboxThreadIfExists(List recipientsIds);

    /** Loads a page of active or archived threads and keeps it; emits the paging state. */
    Single getInboxThreads(GetInboxThreadsDomainBody getInboxThreadsDomainBody);

    /** Marks the thread read up to its last stored message, in the database and on the server. */
    Single markInboxThreadAsRead(int threadId);

    /** Sends a message (kept as pending until the server has it, not sent when it fails); emits the sent message. */
    Single resendInboxMessage(InboxMessageDeleteArgument inboxMessageDeleteArgument);

    /** Takes the thread out of the archive on the server, then in the database. */
    Single unarchiveInboxThread(int threadId);

    /** The number of active threads with messages the user has not read, again on every change. */
    io.reactivex.Observable<Integer> observeUnreadThreadsCount();
}
