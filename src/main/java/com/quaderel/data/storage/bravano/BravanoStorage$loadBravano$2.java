package com.quaderel.data.storage.bravano;

import bravano.BravanoDBInsertModel;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class BravanoStorage$loadBravano$2 implements Function1<BravanoDBInsertModel, Boolean> {
    public static final BravanoStorage$loadBravano$2 INSTANCE = new BravanoStorage$loadBravano$2();

    @Override
    public Boolean invoke(BravanoDBInsertModel loaded) {
        return Boolean.TRUE;
    }
}
