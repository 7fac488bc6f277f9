/*
 * Stateless step that reduces a loaded page to paging metadata. It reads only the last message and
 * the more flag and touches no storage.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxMessagesMetaDomainModel;
import app.inbox.model.InboxMessageWithUser;
import app.inbox.model.PagedInboxMessages;

import dates.DateUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The paging state after a page: the oldest loaded message's time, and whether there are more. */
public final class InboxStorage$getInboxMessages$2 implements Function1<PagedInboxMessages, InboxMessagesMetaDomainModel> {
    public static final InboxStorage$getInboxMessages$2 INSTANCE = new InboxStorage$getInboxMessages$2();

    @Override
    public InboxMessagesMetaDomainModel invoke(PagedInboxMessages page) {
        List messages = page.messagesWithUsers;
        // Only the page's last message is read and converted to a timestamp, so with three
        // messages the third one's time is used. An empty page yields null instead of failing on
        // the index.
        Long lastMessageTimestamp = messages.isEmpty() ? null
                : DateUtils.toTimestamp(((InboxMessageWithUser) messages.get(messages.size() - 1)).message.createdAt);
        return new InboxMessagesMetaDomainModel(lastMessageTimestamp, page.isMore);
    }
}
