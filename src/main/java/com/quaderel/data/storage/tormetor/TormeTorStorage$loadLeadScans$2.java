package com.quaderel.data.storage.tormetor;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class TormeTorStorage$loadLeadScans$2 implements Function1<List<?>, Boolean> {
    public static final TormeTorStorage$loadLeadScans$2 INSTANCE = new TormeTorStorage$loadLeadScans$2();

    @Override
    public Boolean invoke(List<?> result) {
        return Boolean.TRUE;
    }
}
