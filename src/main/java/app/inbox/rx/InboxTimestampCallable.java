/*
 * Returns, as epoch milliseconds, the creation time of the latest stored message in the thread
 * named by the argument. When no such time can be read, it returns the current time. Because call
 * returns Object, the long comes back boxed as a Long.
 */
package app.inbox.rx;

import app.domain.inbox.GetInboxMessagesDomainBody;
import app.inbox.model.InboxMessageWithUser;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.storage.inbox.InboxStorage;

import dates.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class InboxTimestampCallable implements Callable {
    public final InboxStorage inboxStorage;
    public final GetInboxMessagesDomainBody argument;

    public InboxTimestampCallable(InboxStorage inboxStorage, GetInboxMessagesDomainBody getInboxMessagesDomainBody) {
        this.inboxStorage = inboxStorage;
        this.argument = getInboxMessagesDomainBody;
    }

    @Override
    public final Object call() {
        InboxStorage inboxStorage = this.inboxStorage;
        GetInboxMessagesDomainBody argument = this.argument;
        // Kotlin's Intrinsics.checkNotNullParameter throws a NullPointerException when the value
        // is null.
        Intrinsics.checkNotNullParameter(inboxStorage, "this$0");
        Intrinsics.checkNotNullParameter(argument, "$argument");
        long timestamp;
        InboxMessageWithUser messageWithUser = inboxStorage.inboxMessageDao.getLatestMessageByThreadId(argument.threadId);
        // A missing row, a null message or a null createdAt each skips ahead to the current-time
        // fallback.
        if (messageWithUser != null) {
            InboxMessageDB inboxMessageDB = messageWithUser.message;
            if (inboxMessageDB != null) {
                String str = inboxMessageDB.createdAt;
                if (str != null) {
                    // DateUtils.toTimestamp turns the createdAt string into milliseconds.
                    timestamp = DateUtils.toTimestamp(str);
                    return timestamp;
                }
            }
        }
        // Falls back to the current time
        timestamp = new DateTime().getMillis();
        return timestamp;
    }
}
