/*
 * Turns whatever the add step produced into TRUE; the result value, even null, is not read.
 */
package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** The field was added to the editable copy. */
public final class TormeTorStorage$addNewFieldToEditableForm$2 implements Function1<Object, Boolean> {
    public static final TormeTorStorage$addNewFieldToEditableForm$2 INSTANCE = new TormeTorStorage$addNewFieldToEditableForm$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
