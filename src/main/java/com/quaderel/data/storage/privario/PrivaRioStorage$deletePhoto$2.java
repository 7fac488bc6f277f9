package com.quaderel.data.storage.privario;

import vr.l_2;

public final class PrivaRioStorage$deletePhoto$2 implements l_2<Boolean, Boolean> {
    public static final PrivaRioStorage$deletePhoto$2 INSTANCE = new PrivaRioStorage$deletePhoto$2();

    @Override
    public Boolean invoke(Boolean deleted) {
        return deleted;
    }
}
