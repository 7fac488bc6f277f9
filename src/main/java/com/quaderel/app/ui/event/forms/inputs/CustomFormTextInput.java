/*
 * Wraps a single text entry field of a custom form. The constructor inflates the layout and styles
 * its edit text with default colors, size, spacing and a document icon. setEventColors later
 * recolors that field and its icon with the event's main color, and setErrorText passes the error
 * straight to the edit text. findCachedViewById returns the edit text whatever id is given, so
 * every lookup in this class reaches that one view.
 */
package com.quaderel.app.ui.event.forms.inputs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.reflect.KProperty;

import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.viamedica.R;

import java.util.LinkedHashMap;

import app.menu.ObservableListUpdater;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

import kotlin.Lazy;

import events.ChangeStream;

import app.pelravan.dao.RoomQueryHelpers;

import formfields.CustomFormFieldView;

public final class CustomFormTextInput extends FrameLayout implements CustomFormFieldView {
    public static final KProperty[] delegatedProperties;
    /**
     * Field initializers run after super(context) but before the constructor body, so the delegate
     * exists before viewCache and the layout do.
     */
    public final ObservableListUpdater fieldConfigDelegate = new ObservableListUpdater(10, null, this);
    /**
     * Built once, on the first getTextChanges call, and reused afterwards.
     */
    public final Lazy textChanges = LazyKt.lazy(new CustomFormTextInput$textChanges$2(this));
    public EventColorsDomainModel eventColors;
    public String errorText;
    public final LinkedHashMap viewCache;

    static {
        delegatedProperties = new KProperty[]{RoomQueryHelpers.createMutablePropertyReference(CustomFormTextInput.class, "fieldConfig", "getFieldConfig()Lcom/quaderel/domain/forms/model/CustomFormFieldDomainModel;")};
    }

    public CustomFormTextInput(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        View.inflate(context, R.layout.layout_custom_form_text_input, this);
        // The edit text must be found right after inflation; if it were null, each styling call
        // below would throw a NullPointerException.
        EditTextOnBackEvent editTextOnBackEvent = (EditTextOnBackEvent) findCachedViewById(R.id.custom_form_text_input);
        // Primary color for typed text and secondary color for the hint, read from this context's
        // resources.
        int color = ContextCompat.getColor(context, R.color.text_primary);
        int color2 = ContextCompat.getColor(context, R.color.text_secondary);
        editTextOnBackEvent.setFloatingLabel(2);
        editTextOnBackEvent.setTextColor(color);
        editTextOnBackEvent.setHintTextColor(color2);
        // In sp, so the text scales with the user's font setting.
        editTextOnBackEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        // When colors are given, setEventColors replaces this icon with an inset, tinted copy of
        // the same drawable.
        editTextOnBackEvent.setIconLeft(R.drawable.icon_document_text);
        editTextOnBackEvent.setTypeface(Typeface.DEFAULT);
        // Letter spacing is in ems, so 0.01 adds a hundredth of the font size between letters.
        // Line spacing adds nothing extra and multiplies the line height by 1.5.
        editTextOnBackEvent.setLetterSpacing(0.01f);
        editTextOnBackEvent.setLineSpacing(0.0f, 1.5f);
    }

    /**
     * Returns the edit text, cached after the first successful search; returns null without
     * caching if the layout lacks it.
     */
    public final View findCachedViewById(int id) {
        // Always looks up the text input; the id argument is not used.
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(R.id.custom_form_text_input));
        if (view == null) {
            View findViewById = findViewById(R.id.custom_form_text_input);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(R.id.custom_form_text_input), findViewById);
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
        // The same value, null included, is kept here and passed to the edit text.
        this.errorText = str;
        ((EditTextOnBackEvent) findCachedViewById(R.id.custom_form_text_input)).setError(str);
    }

    /**
     * Null colors change no view, so the primary color and icon keep whatever was last applied,
     * which may be an earlier event's color rather than the constructor's defaults.
     */
    public void setEventColors(EventColorsDomainModel eventColorsDomainModel) {
        this.eventColors = eventColorsDomainModel;
        if (eventColorsDomainModel != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
            // eventColors is already updated by then.
            int parseColor = Color.parseColor(eventColorsDomainModel.mainColor);
            ((EditTextOnBackEvent) findCachedViewById(R.id.custom_form_text_input)).setPrimaryColor(parseColor);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_document_text);
            // An InsetDrawable with one int inset pads all four sides by 12 pixels, making its
            // intrinsic size 24 pixels wider and taller than the icon.
            Drawable drawable2 = new InsetDrawable(drawable, 12);
            // SRC_IN keeps the icon's shape from its alpha and fills it with the event color.
            drawable2.setColorFilter(parseColor, PorterDuff.Mode.SRC_IN);
            ((EditTextOnBackEvent) findCachedViewById(R.id.custom_form_text_input)).setIconLeft(drawable2);
        }
    }

    /**
     * Stores the config through the delegate, using the single property reference at index 0.
     */
    public void setFieldConfig(CustomFormFieldDomainModel customFormFieldDomainModel) {
        this.fieldConfigDelegate.setValue(this, delegatedProperties[0], customFormFieldDomainModel);
    }
}
