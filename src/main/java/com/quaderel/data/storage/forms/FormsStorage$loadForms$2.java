package com.quaderel.data.storage.forms;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class FormsStorage$loadForms$2 implements Function1<List<?>, Boolean> {
    public static final FormsStorage$loadForms$2 INSTANCE = new FormsStorage$loadForms$2();

    @Override
    public Boolean invoke(List<?> forms) {
        return Boolean.TRUE;
    }
}
