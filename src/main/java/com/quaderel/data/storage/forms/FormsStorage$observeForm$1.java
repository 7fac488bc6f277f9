package com.quaderel.data.storage.forms;

import java.util.List;

import com.quaderel.data.database.model.forms.FormDB;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The one row the query reads; an empty result fails the stream. */
public final class FormsStorage$observeForm$1 implements Function1<List<FormDB>, FormDB> {
    public static final FormsStorage$observeForm$1 INSTANCE = new FormsStorage$observeForm$1();

    @Override
    public FormDB invoke(List<FormDB> forms) {
        return CollectionsKt.first(forms);
    }
}
