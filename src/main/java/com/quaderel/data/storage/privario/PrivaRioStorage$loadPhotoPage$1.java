/*
 * Writes a loaded photo page to local storage. Users go through the storage's scheduler and photos
 * through the DAO's replacePhotos.
 */
package com.quaderel.data.storage.privario;

import app.elroro.PhotosWithUsers;

import kotlin.Unit;

import photoboothdomain.PrivaRioConfig;

import kotlin.jvm.functions.Function1;

/** Stores the page's authors, then its photos. */
public final class PrivaRioStorage$loadPhotoPage$1 implements Function1<PhotosWithUsers, Unit> {
    /**
     * Storage whose scheduler and DAO receive each page.
     */
    public final PrivaRioStorage storage;
    public final PrivaRioConfig config;

    public PrivaRioStorage$loadPhotoPage$1(PrivaRioStorage storage, PrivaRioConfig config) {
        this.storage = storage;
        this.config = config;
    }

    @Override
    public Unit invoke(PhotosWithUsers page) {
        storage.scheduler.saveUsers(page.users);
        storage.privaRioDao.replacePhotos(page.photos);
        return Unit.INSTANCE;
    }
}
