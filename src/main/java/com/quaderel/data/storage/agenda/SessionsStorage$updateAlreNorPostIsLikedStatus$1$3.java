/*
 * Error handler that undoes the flag change made when the like request started, using only the
 * body's post id and the requested status.
 */
package com.quaderel.data.storage.agenda;

import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody;

import kotlin.jvm.functions.Function1;

/** Puts the stored post's like status back when the request fails. */
public final class SessionsStorage$updateAlreNorPostIsLikedStatus$1$3 implements Function1<Throwable, Object> {
    public final SessionsStorage this$0;
    public final UpdateAlreNorPostLikeStatusDomainBody $body;

    public SessionsStorage$updateAlreNorPostIsLikedStatus$1$3(SessionsStorage storage, UpdateAlreNorPostLikeStatusDomainBody body) {
        this.this$0 = storage;
        this.$body = body;
    }

    @Override
    public Object invoke(Throwable value) {
        // It writes the negation of isLiked rather than a saved earlier value, so a request for
        // liked=true leaves false; the like count is not touched.
        this$0.sessionSpeakerDao.setFlag($body.postId, !$body.isLiked);
        return kotlin.Unit.INSTANCE;
    }
}
