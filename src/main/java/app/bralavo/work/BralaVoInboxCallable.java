package app.bralavo.work;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.storage.inbox.InboxStorage;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.inbox.model.InboxMessageWithUser;
import dates.DateUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the creation time of the inbox message with the given index from an InboxStorage target;
 * another target fails with a ClassCastException. (The feed wall's local deletes that shared this
 * class are repository.LocalDeleteTask.)
 */
public final class BralaVoInboxCallable implements Callable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Argument order differs from field order: the first int is the index and the second is the
     * kind.
     */
    public BralaVoInboxCallable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Unit pVar = Unit.INSTANCE;
        switch (i) {
            default:
                InboxStorage this$03 = (InboxStorage) this.target;
                int i3 = this.index;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // May return null when no message has this index; the fallback below covers that.
                InboxMessageWithUser messageWithUser = this$03.inboxMessageDao.getLatestMessageByThreadId(i3);
                InboxMessageDB inboxMessageDB;
                String str;
                long millis;
                // Falls back to the current time when the message or its creation date is missing
                if (messageWithUser != null && (inboxMessageDB = messageWithUser.message) != null && (str = inboxMessageDB.createdAt) != null) {
                    millis = DateUtils.toTimestamp(str);
                } else {
                    millis = new DateTime().getMillis();
                }
                return Long.valueOf(millis);
        }
    }
}
