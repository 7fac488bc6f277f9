/*
 * Maps any result of discarding the draft to TRUE without reading the value, giving callers one
 * success signal.
 */
package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** The draft was discarded. */
public final class TormeTorStorage$deleteTormeTorDraftForm$2 implements Function1<Object, Boolean> {
    public static final TormeTorStorage$deleteTormeTorDraftForm$2 INSTANCE = new TormeTorStorage$deleteTormeTorDraftForm$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
