/*
 * Inbox message storage contract: single-message writes are keyed by message id and reads by
 * thread id, with a batch upsert that takes a raw List.
 */
package com.quaderel.data.database.dao.inbox;

import app.inbox.model.InboxMessageWithUser;

import com.quaderel.domain.inbox.InboxMessageState;

import java.util.List;

/** Inbox message queries and writes; InboxMessageDaoImpl implements them. */
public interface InboxMessageDao {

    void updateState(int messageId, InboxMessageState state);

    InboxMessageDataSourceFactory getMessagesByThreadId(int threadId);

    InboxMessageWithUser getLatestMessageByThreadId(int threadId);

    void deleteMessage(int messageId);

    void upsert(List inboxMessages);
}
