/*
 * Maps whatever the removal produced to TRUE, ignoring the value, so every completed removal reads
 * as success.
 */
package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** The local-only form was removed. */
public final class TormeTorStorage$deleteTormeTorForm$2 implements Function1<Object, Boolean> {
    public static final TormeTorStorage$deleteTormeTorForm$2 INSTANCE = new TormeTorStorage$deleteTormeTorForm$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
