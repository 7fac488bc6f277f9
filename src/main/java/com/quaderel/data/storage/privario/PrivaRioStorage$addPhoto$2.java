package com.quaderel.data.storage.privario;

import app.elroro.PhotoWithUser;

import vr.l_2;

/** An upload that got through its storing step reports success. */
public final class PrivaRioStorage$addPhoto$2 implements l_2<PhotoWithUser, Boolean> {
    public static final PrivaRioStorage$addPhoto$2 INSTANCE = new PrivaRioStorage$addPhoto$2();

    @Override
    public Boolean invoke(PhotoWithUser added) {
        return Boolean.TRUE;
    }
}
