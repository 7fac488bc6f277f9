/*
 * Hands the delete result on unchanged, so true, false and null all pass through as given.
 */
package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

public final class PrivaRioStorage$deletePhoto$2 implements Function1<Boolean, Boolean> {
    public static final PrivaRioStorage$deletePhoto$2 INSTANCE = new PrivaRioStorage$deletePhoto$2();

    @Override
    public Boolean invoke(Boolean deleted) {
        return deleted;
    }
}
