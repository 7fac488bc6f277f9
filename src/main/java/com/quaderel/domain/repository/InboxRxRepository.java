package com.quaderel.domain.repository;

import androidx.paging.DataSource;

import app.inbox.model.InboxMessageWithUser;

/** Source of the app's data for use cases; implemented by InboxStorage. */
public interface InboxRxRepository {

    /** The stored messages of the thread with their users, for a paged list. */
    DataSource.Factory<Integer, InboxMessageWithUser> getMessagesDataSource(int threadId);
}
