/*
 * Maps any result of removing a field to TRUE; the value passed in, null included, is not looked
 * at.
 */
package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** The field was removed from the editable copy. */
public final class TormeTorStorage$deleteFieldFromEditableForm$2 implements Function1<Object, Boolean> {
    public static final TormeTorStorage$deleteFieldFromEditableForm$2 INSTANCE = new TormeTorStorage$deleteFieldFromEditableForm$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
