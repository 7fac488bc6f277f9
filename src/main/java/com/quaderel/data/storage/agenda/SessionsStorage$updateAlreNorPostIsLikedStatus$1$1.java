package com.quaderel.data.storage.agenda;

import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody;

import kotlin.jvm.functions.Function1;

/** Shows the new like status on the stored post as soon as the request starts. */
public final class SessionsStorage$updateAlreNorPostIsLikedStatus$1$1 implements Function1<Object, Object> {
    public final SessionsStorage this$0;
    public final UpdateAlreNorPostLikeStatusDomainBody $body;

    public SessionsStorage$updateAlreNorPostIsLikedStatus$1$1(SessionsStorage storage, UpdateAlreNorPostLikeStatusDomainBody body) {
        this.this$0 = storage;
        this.$body = body;
    }

    @Override
    public Object invoke(Object value) {
        this$0.sessionSpeakerDao.setFlag($body.postId, $body.isLiked);
        return kotlin.Unit.INSTANCE;
    }
}
