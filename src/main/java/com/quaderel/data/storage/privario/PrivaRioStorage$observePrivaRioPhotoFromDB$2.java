/*
 * Picks the first row of the observed query result as the photo to emit.
 */
package com.quaderel.data.storage.privario;

import java.util.List;

import app.elroro.PhotoWithUser;

import kotlin.jvm.functions.Function1;

public final class PrivaRioStorage$observePrivaRioPhotoFromDB$2 implements Function1<List<PhotoWithUser>, PhotoWithUser> {
    public static final PrivaRioStorage$observePrivaRioPhotoFromDB$2 INSTANCE = new PrivaRioStorage$observePrivaRioPhotoFromDB$2();

    @Override
    public PhotoWithUser invoke(List<PhotoWithUser> photos) {
        // An empty list throws IndexOutOfBoundsException here, so the input must hold at least one
        // row.
        return photos.get(0);
    }
}
