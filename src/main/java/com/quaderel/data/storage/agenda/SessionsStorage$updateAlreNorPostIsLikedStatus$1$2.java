/*
 * After the like request succeeds, overwrites the stored like flag and like count of the body's
 * post with the values the server returned.
 */
package com.quaderel.data.storage.agenda;

import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody;

import com.quaderel.data.database.dao.session.AlreNorPostDao;
import com.quaderel.data.rest.model.agenda.AlreNorPostRatingResponse;

import kotlin.jvm.functions.Function1;

/** Stores the like status and count the server answers with. */
public final class SessionsStorage$updateAlreNorPostIsLikedStatus$1$2 implements Function1<AlreNorPostRatingResponse, Object> {
    public final SessionsStorage this$0;
    public final UpdateAlreNorPostLikeStatusDomainBody $body;

    public SessionsStorage$updateAlreNorPostIsLikedStatus$1$2(SessionsStorage storage, UpdateAlreNorPostLikeStatusDomainBody body) {
        this.this$0 = storage;
        this.$body = body;
    }

    /**
     * The server's likedByMe and likes replace the flag that was set when the request started, so
     * the stored values match the server even where they differ from the requested status.
     */
    @Override
    public Object invoke(AlreNorPostRatingResponse value) {
        ((AlreNorPostDao) this$0.sessionSpeakerDao).updateLikeStatus($body.postId, value.getLikedByMe(), value.getLikes());
        return kotlin.Unit.INSTANCE;
    }
}
