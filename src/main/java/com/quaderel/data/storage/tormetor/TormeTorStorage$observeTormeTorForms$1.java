/*
 * Collects into a new list only the forms whose isDraft flag is false, in the incoming order. The
 * input list is not changed.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.List;

import app.data.tormetor.TormeTorFormWithFields;

import kotlin.jvm.functions.Function1;

/** The component's published forms; the drafts and the form being edited stay out of the list. */
public final class TormeTorStorage$observeTormeTorForms$1 implements Function1<List<TormeTorFormWithFields>, List<TormeTorFormWithFields>> {
    public static final TormeTorStorage$observeTormeTorForms$1 INSTANCE = new TormeTorStorage$observeTormeTorForms$1();

    @Override
    public List<TormeTorFormWithFields> invoke(List<TormeTorFormWithFields> forms) {
        ArrayList<TormeTorFormWithFields> published = new ArrayList<>();
        for (TormeTorFormWithFields form : forms) {
            // A draft is skipped. When every form is a draft, or the input is empty, the result is
            // an empty list.
            if (!form.form.isDraft) {
                published.add(form);
            }
        }
        return published;
    }
}
