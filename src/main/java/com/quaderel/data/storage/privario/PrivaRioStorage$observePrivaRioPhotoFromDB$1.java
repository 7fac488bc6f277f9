package com.quaderel.data.storage.privario;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Lets through only results that hold the photo, so a deleted photo emits nothing. */
public final class PrivaRioStorage$observePrivaRioPhotoFromDB$1 implements Function1<List<?>, Boolean> {
    public static final PrivaRioStorage$observePrivaRioPhotoFromDB$1 INSTANCE = new PrivaRioStorage$observePrivaRioPhotoFromDB$1();

    @Override
    public Boolean invoke(List<?> photos) {
        return !photos.isEmpty();
    }
}
