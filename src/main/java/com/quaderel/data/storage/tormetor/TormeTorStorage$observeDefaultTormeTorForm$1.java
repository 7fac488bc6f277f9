/*
 * Filter on each result of the default-form query: empty results are dropped, so no later step
 * receives an empty list.
 */
package com.quaderel.data.storage.tormetor;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Lets through only results that hold a default form. */
public final class TormeTorStorage$observeDefaultTormeTorForm$1 implements Function1<List<?>, Boolean> {
    public static final TormeTorStorage$observeDefaultTormeTorForm$1 INSTANCE = new TormeTorStorage$observeDefaultTormeTorForm$1();

    @Override
    public Boolean invoke(List<?> rows) {
        return !rows.isEmpty();
    }
}
