package app.bralavo.work;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.inbox.InboxStorage;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.inbox.model.InboxMessageWithUser;
import dates.DateUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of three storage actions picked by kind; kind 0 and 1 expect a BralaVoStorage target
 * and any other kind expects an InboxStorage, so a mismatched target fails with a
 * ClassCastException.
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
            case 0:
                BralaVoStorage this$0 = (BralaVoStorage) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 0 and 1 return Unit so the callable always yields a non-null result.
                this$0.bralaVoDao.deleteThread(this.index);
                return pVar;
            case 1:
                BralaVoStorage this$02 = (BralaVoStorage) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.bralaVoDao.deleteComment(this.index);
                return pVar;
            default:
                InboxStorage this$03 = (InboxStorage) this.target;
                int i3 = this.index;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // May return null when no message has this index; the fallback below covers that.
                InboxMessageWithUser messageWithUser = this$03.messageDao.getMessageWithUser(i3);
                InboxMessageDB inboxMessageDB;
                String str;
                long millis;
                // Falls back to the current time when the message or its creation date is missing
                if (messageWithUser != null && (inboxMessageDB = messageWithUser.message) != null && (str = inboxMessageDB.createdAt) != null) {
                    millis = DateUtils.toMillis(str);
                } else {
                    millis = new DateTime().getMillis();
                }
                return Long.valueOf(millis);
        }
    }
}
