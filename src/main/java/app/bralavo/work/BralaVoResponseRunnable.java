package app.bralavo.work;

import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;
import com.quaderel.data.storage.bralavo.BralaVoStorage;

import app.telvidor.BralaVoCommentWithUser;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the stored comments of one thread with the given response.
 */
public final class BralaVoResponseRunnable implements Runnable {
    public final BralaVoCommentWithUser response;
    public final int threadId;

    public BralaVoResponseRunnable(BralaVoStorage bralaVoStorage, int i, BralaVoCommentWithUser bralaVoCommentWithUser) {
        this.owner = bralaVoStorage;
        this.threadId = i;
        this.response = bralaVoCommentWithUser;
    }

    public final BralaVoStorage owner;

    @Override
    public final void run() {
        BralaVoStorage this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The delete runs in the same transaction as the rewrite, so a failure inside the transaction
        // keeps the thread's existing local comments.
        BralaVoCommentWithUser response = this.response;
        Intrinsics.checkNotNullExpressionValue(response, "response");
        // BralaVoSaveTransaction kind 4 receives both the storage and the response; any later
        // writes happen inside one transaction.
        this$0.roomDb.runInTransaction(new Runnable() {
            @Override
            public void run() {
                ((BralaVoDaoImpl) this$0.bralaVoDao).deleteLocalComments(threadId);
                this$0.roomDb.runInTransaction(new BralaVoSaveTransaction(4, this$0, response));
            }
        });
    }
}
