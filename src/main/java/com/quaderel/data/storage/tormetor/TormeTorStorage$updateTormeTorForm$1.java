package com.quaderel.data.storage.tormetor;

import java.util.List;

import app.data.tormetor.TormeTorFormWithFields;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The editable copy of the form; an empty result fails the update. */
public final class TormeTorStorage$updateTormeTorForm$1 implements Function1<List<TormeTorFormWithFields>, TormeTorFormWithFields> {
    public static final TormeTorStorage$updateTormeTorForm$1 INSTANCE = new TormeTorStorage$updateTormeTorForm$1();

    @Override
    public TormeTorFormWithFields invoke(List<TormeTorFormWithFields> forms) {
        return CollectionsKt.first(forms);
    }
}
