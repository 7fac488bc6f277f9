/*
 * Deletes the photo named in the request body through privaRioDao when invoked with the server's
 * Boolean answer.
 */
package com.quaderel.data.storage.privario;

import java.util.Collections;

import kotlin.Unit;

import photoboothdomain.DeletePhotoDomainBody;

import kotlin.jvm.functions.Function1;

/** Removes the deleted photo from the stored ones. */
public final class PrivaRioStorage$deletePhoto$1 implements Function1<Boolean, Unit> {
    public final PrivaRioStorage storage;
    public final DeletePhotoDomainBody body;

    public PrivaRioStorage$deletePhoto$1(PrivaRioStorage storage, DeletePhotoDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        // The id is taken from the body, not from the answer, and wrapped in a one-element list
        // because deletePhotos takes a list.
        storage.privaRioDao.deletePhotos(Collections.singletonList(body.photoId));
        return Unit.INSTANCE;
    }
}
