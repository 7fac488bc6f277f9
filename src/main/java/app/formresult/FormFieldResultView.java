/*
 * Custom ConstraintLayout that inflates layout_form_field_result into itself and exposes a field
 * property, a pair of strings. Reads and writes of field go through an ObservableListUpdater
 * delegate, using the single property reference in propertyDelegates. Child views found by id are
 * kept in a per-view map so that repeated lookups skip findViewById.
 */
package app.formresult;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelravan.dao.RoomQueryHelpers;
import app.menu.ObservableListUpdater;

import kotlin.reflect.KProperty;

import com.quaderel.viamedica.R;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class FormFieldResultView extends ConstraintLayout {
    // Property reference handed to the field delegate
    public static final kotlin.reflect.KProperty[] propertyDelegates = {RoomQueryHelpers.createMutablePropertyReference(FormFieldResultView.class, "field",
            "getField()Lkotlin/Pair;")};
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final ObservableListUpdater fieldDelegate;

    /**
     * A lookup that finds no view is not stored, so an absent id searches the hierarchy again on
     * every call.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }
        return view;
    }

    public final Pair<String, String> getField() {
        return (Pair) this.fieldDelegate.getValue(this, FormFieldResultView.propertyDelegates[0]);
    }

    public final void setField(Pair<String, String> valuePair) {
        this.fieldDelegate.setValue(this, FormFieldResultView.propertyDelegates[0], valuePair);
    }

    public FormFieldResultView(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_form_field_result, this);
        this.fieldDelegate = new ObservableListUpdater(11, null, this);
    }
}
