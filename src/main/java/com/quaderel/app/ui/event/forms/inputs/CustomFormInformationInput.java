/*
 * Shows a read-only information field of a custom form, inflating a layout with a label, a
 * collapsed text and a read-more text. setEventColors chooses one color, the parsed event main
 * color or the app main color, applies it to the read-more text, and then calls
 * updateClickableSpans. That method rebuilds the texts from the current Information config, with
 * clickable substrings in that color. setErrorText only records the value, and the field config
 * goes through a delegate keyed by a reflected property reference.
 */
package com.quaderel.app.ui.event.forms.inputs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.reflect.KProperty;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.viamedica.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.menu.ObservableListUpdater;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

import clickable.ClickableSubstring;

import kotlin.Lazy;

import events.ChangeStream;

import app.pelravan.dao.RoomQueryHelpers;

import com.quaderel.app.util.SpanUtils;

import formfields.CustomFormFieldView;

public final class CustomFormInformationInput extends ConstraintLayout implements CustomFormFieldView {
    /**
     * Holds the single fieldConfig property reference, passed to fieldConfigDelegate on every get
     * and set.
     */
    public static final KProperty[] delegatedProperties;
    public final ObservableListUpdater fieldConfigDelegate;
    /**
     * Created on the first getTextChanges call and reused after that.
     */
    public final Lazy textChanges;
    public EventColorsDomainModel eventColors;
    public String errorText;
    /**
     * Caches views by id after a successful findViewById; misses are not cached.
     */
    public final LinkedHashMap viewCache;

    static {
        delegatedProperties = new KProperty[]{RoomQueryHelpers.createMutablePropertyReference(CustomFormInformationInput.class, "fieldConfig", "getFieldConfig()Lcom/quaderel/domain/forms/model/CustomFormFieldDomainModel;")};
    }

    public CustomFormInformationInput(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        View.inflate(context, R.layout.layout_custom_form_information_input, this);
        this.fieldConfigDelegate = new ObservableListUpdater(8, null, this);
        this.textChanges = LazyKt.lazy(new CustomFormInformationInput$textChanges$2(this));
    }

    /**
     * Does nothing unless the current config is an Information value, and a null config fails that
     * check too. The label always uses information.label, and the collapsed text view is only
     * touched when collapsible is true.
     */
    public final void updateClickableSpans(int color) {
        CustomFormFieldDomainModel fieldConfig = getFieldConfig();
        CustomFormFieldDomainModel.Information information = fieldConfig instanceof CustomFormFieldDomainModel.Information ? (CustomFormFieldDomainModel.Information) fieldConfig : null;
        if (information != null) {
            Map<String, String> clickableSubstrings = information.clickableSubstrings;
            ArrayList arrayList = new ArrayList(clickableSubstrings.size());
            // Every entry yields one ClickableSubstring keyed by the entry's key, with a handler
            // that holds this view and the entry itself.
            for (Map.Entry<String, String> entry : clickableSubstrings.entrySet()) {
                String key = entry.getKey();
                arrayList.add(new ClickableSubstring(key, new CustomFormInformationInput$updateClickableSpans$1$clickableSubstrings$1$1(this, entry)));
            }
            TextView textView = (TextView) findCachedViewById(R.id.custom_form_information_text);
            SpanUtils.setTextWithColoredAndClickableParts(textView, information.label, color, Arrays.copyOf((ClickableSubstring[]) arrayList.toArray(new ClickableSubstring[0]), arrayList.size()));
            // A non-collapsible field leaves the collapsed text view unchanged.
            if (information.collapsible) {
                Map<String, String> collapsedClickableSubstrings = information.collapsedClickableSubstrings;
                ArrayList arrayList2 = new ArrayList(collapsedClickableSubstrings.size());
                for (Map.Entry<String, String> entry2 : collapsedClickableSubstrings.entrySet()) {
                    arrayList2.add(new ClickableSubstring(entry2.getKey(), new CustomFormInformationInput$updateClickableSpans$1$clickableCollapsedSubstrings$1$1(this, entry2)));
                }
                TextView textView2 = (TextView) findCachedViewById(R.id.custom_form_information_collapsed_text);
                ClickableSubstring[] clickableSubstringArr = (ClickableSubstring[]) arrayList2.toArray(new ClickableSubstring[0]);
                SpanUtils.setTextWithColoredAndClickableParts(textView2, information.collapsedText, color, Arrays.copyOf(clickableSubstringArr, clickableSubstringArr.length));
            }
        }
    }

    /**
     * Returns the cached view, or finds and caches it; returns null without caching when no child
     * has that id.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(id), findViewById);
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
        // Only records the value. No view in this class changes here, unlike the checkbox input's
        // red text.
        this.errorText = str;
    }

    /**
     * For example, null colors give R.color.APP_MAIN_COLOR to both the read-more text and the
     * clickable parts. The field is assigned first, so it holds the new value even if parsing
     * below fails.
     */
    public void setEventColors(EventColorsDomainModel eventColorsDomainModel) {
        this.eventColors = eventColorsDomainModel;
        if (eventColorsDomainModel != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
            // leaving the views unchanged.
            int parseColor = Color.parseColor(eventColorsDomainModel.mainColor);
            ((TextView) findCachedViewById(R.id.custom_form_information_read_more)).setTextColor(parseColor);
            updateClickableSpans(parseColor);
            return;
        }
        int color = ContextCompat.getColor(getContext(), R.color.APP_MAIN_COLOR);
        ((TextView) findCachedViewById(R.id.custom_form_information_read_more)).setTextColor(color);
        updateClickableSpans(color);
    }

    /**
     * The texts are only rebuilt when updateClickableSpans runs, which setEventColors triggers, so
     * they show a new config only after that.
     */
    public void setFieldConfig(CustomFormFieldDomainModel customFormFieldDomainModel) {
        this.fieldConfigDelegate.setValue(this, delegatedProperties[0], customFormFieldDomainModel);
    }
}
