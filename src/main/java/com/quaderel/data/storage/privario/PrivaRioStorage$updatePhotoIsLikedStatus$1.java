/*
 * After the server accepts a like change, writes the liked flag and the server's like count into
 * the stored photo row.
 */
package com.quaderel.data.storage.privario;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl;
import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse;

import kotlin.Unit;

import photoboothdomain.UpdatePhotoIsLikedStatusDomainBody;

import kotlin.jvm.functions.Function1;

/** Stores the new liked state and the server's count of likes on the photo. */
public final class PrivaRioStorage$updatePhotoIsLikedStatus$1 implements Function1<PrivaRioLikeResponse, Unit> {
    public final PrivaRioStorage storage;
    public final UpdatePhotoIsLikedStatusDomainBody body;

    public PrivaRioStorage$updatePhotoIsLikedStatus$1(PrivaRioStorage storage, UpdatePhotoIsLikedStatusDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(PrivaRioLikeResponse response) {
        PrivaRioPhotoDaoImpl dao = (PrivaRioPhotoDaoImpl) storage.privaRioDao;
        RoomDatabase database = dao.database;
        // Arguments bind in statement order: liked as 1 or 0, then the count, then the photo id.
        // For example, a like answered with a count of 12 binds 1, 12, photoId. Taking the count
        // from the response keeps it in step with the server rather than counting locally.
        RoomQueryHelpers.runShared(database, dao.updateAdapter, body.isLiked ? 1 : 0, response.getLikesCount(), body.photoId);
        return Unit.INSTANCE;
    }
}
