package com.quaderel.data.storage.privario;

import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse;

import vr.l_2;

public final class PrivaRioStorage$updatePhotoIsLikedStatus$2 implements l_2<PrivaRioLikeResponse, Boolean> {
    public static final PrivaRioStorage$updatePhotoIsLikedStatus$2 INSTANCE = new PrivaRioStorage$updatePhotoIsLikedStatus$2();

    @Override
    public Boolean invoke(PrivaRioLikeResponse response) {
        return Boolean.TRUE;
    }
}
