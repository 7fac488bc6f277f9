/*
 * Takes the first form of a query result. CollectionsKt.first throws NoSuchElementException on an
 * empty list, so this step must only see non-empty results.
 */
package com.quaderel.data.storage.tormetor;

import java.util.List;

import app.data.tormetor.TormeTorFormWithFields;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The one form the query reads. */
public final class TormeTorStorage$observeTormeTorForm$2 implements Function1<List<TormeTorFormWithFields>, TormeTorFormWithFields> {
    public static final TormeTorStorage$observeTormeTorForm$2 INSTANCE = new TormeTorStorage$observeTormeTorForm$2();

    @Override
    public TormeTorFormWithFields invoke(List<TormeTorFormWithFields> forms) {
        return CollectionsKt.first(forms);
    }
}
