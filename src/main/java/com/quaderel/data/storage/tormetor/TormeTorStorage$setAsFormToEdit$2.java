/*
 * Returns true for any value it gets, null included. Its result never depends on its input.
 */
package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** The form is set up for editing. */
public final class TormeTorStorage$setAsFormToEdit$2 implements Function1<Object, Boolean> {
    public static final TormeTorStorage$setAsFormToEdit$2 INSTANCE = new TormeTorStorage$setAsFormToEdit$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
