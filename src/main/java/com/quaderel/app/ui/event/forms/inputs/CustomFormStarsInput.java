/*
 * Holds a star rating field of a custom form, inflating a layout whose rating view is the only
 * view findCachedViewById can return. The field config goes through a delegate keyed by a
 * reflected property reference, and the text change stream is created lazily. The error text and
 * event colors are only stored and handed back; no setter in this class changes a view.
 */
package com.quaderel.app.ui.event.forms.inputs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.reflect.KProperty;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.viamedica.R;

import java.util.LinkedHashMap;

import app.menu.ObservableListUpdater;

import kotlin.LazyKt;

import kotlin.Lazy;

import events.ChangeStream;

import app.pelravan.dao.RoomQueryHelpers;

import formfields.CustomFormFieldView;

public final class CustomFormStarsInput extends FrameLayout implements CustomFormFieldView {
    public static final KProperty[] delegatedProperties;
    /**
     * Field initializers run after super(context) and before the constructor body. The delegate
     * and the lazy therefore exist before viewCache is assigned and before the layout is inflated.
     */
    public final ObservableListUpdater fieldConfigDelegate = new ObservableListUpdater(9, null, this);
    /**
     * Built once, on the first getTextChanges call, and returned unchanged after that.
     */
    public final Lazy textChanges = LazyKt.lazy(new CustomFormStarsInput$textChanges$2(this));
    public EventColorsDomainModel eventColors;
    public String errorText;
    /**
     * Holds at most the rating view, cached under that view's own id.
     */
    public final LinkedHashMap viewCache;

    static {
        delegatedProperties = new KProperty[]{RoomQueryHelpers.createMutablePropertyReference(CustomFormStarsInput.class, "fieldConfig", "getFieldConfig()Lcom/quaderel/domain/forms/model/CustomFormFieldDomainModel;")};
    }

    public CustomFormStarsInput(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        View.inflate(context, R.layout.layout_custom_form_stars_input, this);
    }

    /**
     * Returns the rating view, cached after the first successful search. It returns null if the
     * layout lacks that view, and the next call then searches again.
     */
    public final View findCachedViewById(int id) {
        // Always looks up the rating view; the id argument is not used.
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(R.id.layout_custom_form_stars_rating_view));
        if (view == null) {
            View findViewById = findViewById(R.id.layout_custom_form_stars_rating_view);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(R.id.layout_custom_form_stars_rating_view), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    public String getErrorText() {
        return this.errorText;
    }

    public EventColorsDomainModel getEventColors() {
        return this.eventColors;
    }

    @Override // formfields.CustomFormFieldView
    public CustomFormFieldDomainModel getFieldConfig() {
        return (CustomFormFieldDomainModel) this.fieldConfigDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override // formfields.CustomFormFieldView
    public ChangeStream getTextChanges() {
        Object value = this.textChanges.getValue();
        return (ChangeStream) value;
    }

    @Override // formfields.CustomFormFieldView
    public void setErrorText(String str) {
        // Stored only; no view shows the error.
        this.errorText = str;
    }

    public void setEventColors(EventColorsDomainModel eventColorsDomainModel) {
        // Stored only; the rating view is not recolored here.
        this.eventColors = eventColorsDomainModel;
    }

    /**
     * Goes through the delegate with the single property reference at index 0.
     */
    public void setFieldConfig(CustomFormFieldDomainModel customFormFieldDomainModel) {
        this.fieldConfigDelegate.setValue(this, delegatedProperties[0], customFormFieldDomainModel);
    }
}
