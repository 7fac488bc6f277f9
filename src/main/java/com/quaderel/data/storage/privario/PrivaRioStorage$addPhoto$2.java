package com.quaderel.data.storage.privario;

import app.elroro.PhotoWithUser;

import kotlin.jvm.functions.Function1;

/** An upload that got through its storing step reports success. */
public final class PrivaRioStorage$addPhoto$2 implements Function1<PhotoWithUser, Boolean> {
    public static final PrivaRioStorage$addPhoto$2 INSTANCE = new PrivaRioStorage$addPhoto$2();

    @Override
    public Boolean invoke(PhotoWithUser added) {
        return Boolean.TRUE;
    }
}
