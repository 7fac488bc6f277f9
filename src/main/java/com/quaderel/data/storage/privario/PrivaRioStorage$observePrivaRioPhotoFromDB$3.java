/*
 * Maps a stored photo row and its author into the domain model used above the storage layer.
 */
package com.quaderel.data.storage.privario;

import app.elroro.PhotoWithUser;
import app.privario.PrivaRioDomainModel;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The photo with its likes, flags, image and author, for the domain layer. */
public final class PrivaRioStorage$observePrivaRioPhotoFromDB$3 implements Function1<PhotoWithUser, PrivaRioDomainModel> {
    @Override
    public PrivaRioDomainModel invoke(PhotoWithUser photoWithUser) {
        PrivaRioPhotoDB photo = photoWithUser.photo;
        // Scalar fields are copied in constructor order: id, timestamp, likes, liked, reported.
        // The attachment and the user go through DataModelMapper, with null as the user mapper's
        // second argument.
        return new PrivaRioDomainModel(photo.id, photo.createdAtTimestamp, photo.likesCounter, photo.isLiked, photo.isReported,
                DataModelMapper.INSTANCE.toDomainAttachment(photo.imageAttachment), DataModelMapper.INSTANCE.toDomainUser(photoWithUser.user, null));
    }
}
