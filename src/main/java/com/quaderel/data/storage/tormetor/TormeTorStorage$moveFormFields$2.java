package com.quaderel.data.storage.tormetor;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A move that got through its storing step reports success. */
public final class TormeTorStorage$moveFormFields$2 implements Function1<List<?>, Boolean> {
    public static final TormeTorStorage$moveFormFields$2 INSTANCE = new TormeTorStorage$moveFormFields$2();

    @Override
    public Boolean invoke(List<?> result) {
        return Boolean.TRUE;
    }
}
