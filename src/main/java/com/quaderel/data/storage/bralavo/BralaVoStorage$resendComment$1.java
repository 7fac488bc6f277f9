/*
 * Given the stored local comment, builds a chain that posts its message again under the body's
 * ids, stores the server's reply through a storing hook, and maps the reply to true. The request
 * is sent only when the returned Single is subscribed.
 */
package com.quaderel.data.storage.bralavo;

import app.bralavo.domain.ResendBralaVoCommentDomainBody;
import app.bralavo.work.BralaVoChannelSyncTask;
import app.telvidor.BralaVoCommentWithUser;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import kotlin.jvm.functions.Function1;

/** Sends the stored comment again; once the server accepts it, the answer replaces the local copy. */
public final class BralaVoStorage$resendComment$1 implements Function1<BralaVoCommentWithUser, SingleSource> {
    public final BralaVoStorage storage;
    public final ResendBralaVoCommentDomainBody body;

    public BralaVoStorage$resendComment$1(BralaVoStorage storage, ResendBralaVoCommentDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public SingleSource invoke(BralaVoCommentWithUser localComment) {
        // The message text comes from the stored comment, not from the request body; only the ids
        // come from the body.
        Single request = ((RestApiManager) storage.restApi).postBralaVoComment(body.eventId, body.componentId, body.channelId, body.threadId, localComment.comment.message);
        // The hook calls run() on BralaVoChannelSyncTask in mode 1 directly, on the thread that
        // delivers the reply. If it throws, the Single ends in an error.
        Consumer onPosted = comment -> new BralaVoChannelSyncTask(storage, body, comment, 1).run();
        Single stored = new SingleDoOnSuccess(request, onPosted);
        Function posted = comment -> Boolean.TRUE;
        // Maps any accepted reply to true. A failed post passes its error through without running
        // the hook.
        return new SingleMap(stored, posted);
    }
}
