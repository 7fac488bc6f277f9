/*
 * Replaces one stored inbox message with a new message and its author, then records the new
 * message's creation time against its thread through the storage's message adapter. Every step
 * runs inside a single run call, in a fixed order, on whatever thread executes the Runnable.
 */
package app.inbox.rx;

import app.domain.inbox.InboxMessageDeleteArgument;
import app.inbox.model.InboxMessageWithUser;

import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.storage.inbox.InboxStorage;

import dates.DateUtils;
import kotlin.collections.CollectionsKt;

import runtime.Checks;

public final class InboxMessageUpdater implements Runnable {
    public final InboxStorage storage;
    public final InboxMessageDeleteArgument argument;
    public final InboxMessageWithUser messageWithUser;

    public InboxMessageUpdater(InboxStorage storage, InboxMessageDeleteArgument argument, InboxMessageWithUser messageWithUser) {
        this.storage         = storage;
        this.argument        = argument;
        this.messageWithUser = messageWithUser;
    }

    @Override
    public final void run() {
        InboxStorage inboxStorage = this.storage;
        Checks.checkNotNullParameter(inboxStorage, "this$0");
        InboxMessageDeleteArgument deleteArgument = this.argument;
        Checks.checkNotNullParameter(deleteArgument, "$argument");
        int messageId = deleteArgument.messageId;
        // Replaces the stored message and moves the thread's timestamp to it
        InboxMessageDao messageDao = inboxStorage.inboxMessageDao;
        // The old row is removed by the argument's id, which may differ from the new message's id,
        // so the later upsert on its own would leave the old row in place.
        messageDao.deleteMessage(messageId);
        InboxMessageWithUser newMessage = this.messageWithUser;
        UserDB user = newMessage.user;
        // The author is saved before the message is upserted.
        inboxStorage.userDao.saveUser(user);
        InboxMessageDB message = newMessage.message;
        messageDao.upsert(CollectionsKt.listOf(message));
        int threadId = message.threadId;
        // createdAt is converted to epoch milliseconds by DateUtils.toTimestamp, and that value is
        // stored under the message's thread id.
        long timestamp = DateUtils.toTimestamp(message.createdAt);
        inboxStorage.inboxMessageAdapter.setValueAt(threadId, timestamp);
    }
}
