package com.quaderel.data.storage.privario;

import java.util.List;

import vr.l_2;

/** Lets through only results that hold the photo, so a deleted photo emits nothing. */
public final class PrivaRioStorage$observePrivaRioPhotoFromDB$1 implements l_2<List<?>, Boolean> {
    public static final PrivaRioStorage$observePrivaRioPhotoFromDB$1 INSTANCE = new PrivaRioStorage$observePrivaRioPhotoFromDB$1();

    @Override
    public Boolean invoke(List<?> photos) {
        return !photos.isEmpty();
    }
}
