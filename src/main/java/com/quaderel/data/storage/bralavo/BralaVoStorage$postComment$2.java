/*
 * Given the current user, builds a chain that posts the body's ids and message over REST, runs a
 * storing hook on the server's reply, and then maps the reply to true. Nothing is sent until the
 * returned Single is subscribed.
 */
package com.quaderel.data.storage.bralavo;

import app.bralavo.domain.PostBralaVoCommentDomainBody;
import app.bralavo.work.BralaVoResponseRunnable;
import app.telvidor.BralaVoCommentWithUser;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import kotlin.jvm.functions.Function1;

/**
 * Sends the comment; once the server accepts it, the thread's local-only comments give way to
 * the stored answer. A failed send leaves the temporary comment to be resent.
 */
public final class BralaVoStorage$postComment$2 implements Function1<UserDomainModel, SingleSource> {
    public final int tmpCommentId;
    public final BralaVoStorage storage;
    public final PostBralaVoCommentDomainBody body;

    public BralaVoStorage$postComment$2(int tmpCommentId, BralaVoStorage storage, PostBralaVoCommentDomainBody body) {
        this.tmpCommentId = tmpCommentId;
        this.storage = storage;
        this.body = body;
    }

    @Override
    public SingleSource invoke(UserDomainModel user) {
        Single request = ((RestApiManager) storage.restApi).postBralaVoComment(body.eventId, body.componentId, body.channelId, body.threadId, body.message);
        // The hook runs BralaVoResponseRunnable synchronously with the thread id and the server's
        // comment. Being doOnSuccess, it finishes before true is passed on, and an exception it
        // throws turns the result into an error.
        Consumer onPosted = comment -> new BralaVoResponseRunnable(storage, body.threadId, (BralaVoCommentWithUser) comment).run();
        Single stored = new SingleDoOnSuccess(request, onPosted);
        Function posted = comment -> Boolean.TRUE;
        // Any accepted reply maps to true. A failed request passes its error through unchanged and
        // the hook never runs.
        return new SingleMap(stored, posted);
    }
}
