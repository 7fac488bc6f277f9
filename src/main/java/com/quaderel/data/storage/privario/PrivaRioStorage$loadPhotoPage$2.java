/*
 * Turns each stored page into a PhotosResponse built with the no-argument constructor; the page's
 * photos and users are not copied into it.
 */
package com.quaderel.data.storage.privario;

import app.elroro.PhotosWithUsers;
import app.privario.model.PhotosResponse;

import kotlin.jvm.functions.Function1;

public final class PrivaRioStorage$loadPhotoPage$2 implements Function1<PhotosWithUsers, PhotosResponse> {
    public static final PrivaRioStorage$loadPhotoPage$2 INSTANCE = new PrivaRioStorage$loadPhotoPage$2();

    @Override
    public PhotosResponse invoke(PhotosWithUsers page) {
        return new PhotosResponse();
    }
}
