/*
 * Hands the server's report result on unchanged, so the caller sees true, false or null as sent.
 */
package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

public final class PrivaRioStorage$reportPhoto$2 implements Function1<Boolean, Boolean> {
    public static final PrivaRioStorage$reportPhoto$2 INSTANCE = new PrivaRioStorage$reportPhoto$2();

    @Override
    public Boolean invoke(Boolean reported) {
        return reported;
    }
}
