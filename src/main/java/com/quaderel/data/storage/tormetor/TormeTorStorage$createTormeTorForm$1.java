package com.quaderel.data.storage.tormetor;

import java.util.List;

import app.data.tormetor.TormeTorFormWithFields;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The form being edited, stored under id 0; an empty result fails the create. */
public final class TormeTorStorage$createTormeTorForm$1 implements Function1<List<TormeTorFormWithFields>, TormeTorFormWithFields> {
    public static final TormeTorStorage$createTormeTorForm$1 INSTANCE = new TormeTorStorage$createTormeTorForm$1();

    @Override
    public TormeTorFormWithFields invoke(List<TormeTorFormWithFields> forms) {
        return CollectionsKt.first(forms);
    }
}
