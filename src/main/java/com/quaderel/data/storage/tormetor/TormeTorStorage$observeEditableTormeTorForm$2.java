/*
 * Filter on each result of the editable-copy query: empty results are dropped, such as those
 * emitted before the copy exists.
 */
package com.quaderel.data.storage.tormetor;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Lets through only results that hold the editable copy. */
public final class TormeTorStorage$observeEditableTormeTorForm$2 implements Function1<List<?>, Boolean> {
    public static final TormeTorStorage$observeEditableTormeTorForm$2 INSTANCE = new TormeTorStorage$observeEditableTormeTorForm$2();

    @Override
    public Boolean invoke(List<?> rows) {
        return !rows.isEmpty();
    }
}
