package com.quaderel.data.storage.jalvetec;

import app.model.jalvetec.JalveTecCategoriesWithJalveTec;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class JalveTecStorage$loadJalveTec$2 implements Function1<JalveTecCategoriesWithJalveTec, Boolean> {
    public static final JalveTecStorage$loadJalveTec$2 INSTANCE = new JalveTecStorage$loadJalveTec$2();

    @Override
    public Boolean invoke(JalveTecCategoriesWithJalveTec loaded) {
        return Boolean.TRUE;
    }
}
