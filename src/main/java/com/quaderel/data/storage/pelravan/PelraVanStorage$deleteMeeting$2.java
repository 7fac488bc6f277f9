/*
 * Hands the server's Boolean answer back unchanged, so false, and null too, come out exactly as
 * they went in.
 */
package com.quaderel.data.storage.pelravan;

import kotlin.jvm.functions.Function1;

public final class PelraVanStorage$deleteMeeting$2 implements Function1<Boolean, Boolean> {
    public static final PelraVanStorage$deleteMeeting$2 INSTANCE = new PelraVanStorage$deleteMeeting$2();

    @Override
    public Boolean invoke(Boolean deleted) {
        return deleted;
    }
}
