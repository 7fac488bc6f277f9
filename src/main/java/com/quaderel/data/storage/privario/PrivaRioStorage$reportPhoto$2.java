package com.quaderel.data.storage.privario;

import vr.l_2;

public final class PrivaRioStorage$reportPhoto$2 implements l_2<Boolean, Boolean> {
    public static final PrivaRioStorage$reportPhoto$2 INSTANCE = new PrivaRioStorage$reportPhoto$2();

    @Override
    public Boolean invoke(Boolean reported) {
        return reported;
    }
}
