/*
 * Runs one of the feed wall storage's local database writes inside call(). The base callable keeps
 * kind, target and payload. call() casts target to the storage and payload to the body its kind
 * expects, then sends the write to the storage's DAO.
 */
package tasks;

import app.common.KindCallable;
import app.pelravan.dao.RoomQueryHelpers;

import app.bralavo.domain.DeleteBralaVoChannelDomainBody;
import app.bralavo.domain.DeleteBralaVoCommentDomainBody;
import app.bralavo.domain.EditBralaVoCommentDomainBody;

import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;
import com.quaderel.data.storage.bralavo.BralaVoStorage;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The feed wall storage's local writes, run when the single they feed is subscribed; kind picks
 * the write (3 edits a local comment, 4 deletes a channel, 5 deletes a comment). Every kind
 * returns Unit.
 */
public final class FeedWallLocalTask extends KindCallable {

    public FeedWallLocalTask(int kind, Object target, Object payload) {
        super(kind, target, payload);
    }

    @Override
    public final Object call() {
        Object result;
        // Any kind other than 3 or 4 falls to the default branch and is handled as a comment
        // delete, so its payload must be a DeleteBralaVoCommentDomainBody.
        switch (kind) {
            case 3: {
                BralaVoStorage this$0 = (BralaVoStorage) target;
                EditBralaVoCommentDomainBody domainBody = (EditBralaVoCommentDomainBody) payload;

                // The casts above let null through, so a null target or payload is first rejected
                // here, naming the parameter.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // The edit needs the concrete DAO's database and prepared update statement, so the
                // storage's DAO must be a BralaVoDaoImpl.
                BralaVoDaoImpl bralaVoDao = (BralaVoDaoImpl) this$0.bralaVoDao;
                // A null message binds SQL NULL. Bind positions are 1 = message, 2 = commentId, 3
                // = threadId.
                RoomQueryHelpers.runShared(bralaVoDao.database, bralaVoDao.updateCommentMessageStatement, domainBody.message, domainBody.commentId, domainBody.threadId);
                result = Unit.INSTANCE;
                return result;
            }

            case 4: {
                BralaVoStorage this$0 = (BralaVoStorage) target;
                DeleteBralaVoChannelDomainBody domainBody = (DeleteBralaVoChannelDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // The DAO deletes by a list of ids, so the single id is wrapped; deleting channel
                // 7 passes the list [7].
                List<Integer> channelIds = CollectionsKt.listOf(Integer.valueOf(domainBody.channelId));

                this$0.bralaVoDao.deleteChannels(channelIds);
                result = Unit.INSTANCE;
                return result;
            }

            default: {
                BralaVoStorage this$0 = (BralaVoStorage) target;
                DeleteBralaVoCommentDomainBody $this$with = (DeleteBralaVoCommentDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($this$with, "$this_with");

                this$0.bralaVoDao.deleteCommentById($this$with.commentId);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
