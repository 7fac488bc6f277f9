/*
 * Splits a PhotoWithUser reply into its user and its photo and writes each through a different
 * storage object, returning Unit.
 */
package com.quaderel.data.storage.privario;

import java.util.Collections;

import app.elroro.PhotoWithUser;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Stores the uploader, then the uploaded photo as the server returned it. */
public final class PrivaRioStorage$addPhoto$1 implements Function1<PhotoWithUser, Unit> {
    public final PrivaRioStorage storage;

    public PrivaRioStorage$addPhoto$1(PrivaRioStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(PhotoWithUser added) {
        storage.scheduler.saveUser(added.user);
        // The photo goes in a one-element list because replacePhotos takes a list; the two writes
        // are separate calls, with no runInTransaction around them here.
        storage.privaRioDao.replacePhotos(Collections.singletonList(added.photo));
        return Unit.INSTANCE;
    }
}
