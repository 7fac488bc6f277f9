/*
 * Shows one checkbox field of a custom form, inflating a layout with a checkbox, a label, a
 * collapsed text and a read-more text. The field config is read and written through a delegate,
 * using a reflected reference to the fieldConfig property. setEventColors recolors the read-more
 * text and the checkbox, then calls updateClickableSpans, which reads the config at that moment
 * and rebuilds both texts with colored, tappable parts. setErrorText switches both texts between a
 * red color and the primary text color, depending only on whether the error is null.
 */
package com.quaderel.app.ui.event.forms.inputs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.reflect.KProperty;

import com.quaderel.app.ui.widget.common.MeetingCheckboxView;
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

public final class CustomFormCheckboxInput extends ConstraintLayout implements CustomFormFieldView {
    /**
     * Holds a single reference to the fieldConfig property. It is passed as the property argument
     * of every getValue and setValue call on fieldConfigDelegate, and index 0 is its only slot.
     */
    public static final KProperty[] delegatedProperties;
    public final ObservableListUpdater fieldConfigDelegate;
    /**
     * Built once, on the first getTextChanges call, from a helper bound to this view; the same
     * stream is returned on every later call.
     */
    public final Lazy textChanges;
    /**
     * The last colors given to setEventColors; null makes that method fall back to the app main
     * color.
     */
    public EventColorsDomainModel eventColors;
    /**
     * The last value given to setErrorText; any non-null value puts the texts in the red error
     * color.
     */
    public String errorText;
    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById; ids that
     * resolve to nothing are never stored.
     */
    public final LinkedHashMap viewCache;

    static {
        delegatedProperties = new KProperty[]{RoomQueryHelpers.createMutablePropertyReference(CustomFormCheckboxInput.class, "fieldConfig", "getFieldConfig()Lcom/quaderel/domain/forms/model/CustomFormFieldDomainModel;")};
    }

    public CustomFormCheckboxInput(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        // The layout must be inflated into this view before any findCachedViewById call, since
        // lookups only search this view's children.
        View.inflate(context, R.layout.layout_custom_form_checkbox, this);
        this.fieldConfigDelegate = new ObservableListUpdater(7, null, this);
        this.textChanges = LazyKt.lazy(new CustomFormCheckboxInput$textChanges$2(this));
    }

    /**
     * Does nothing unless the current config is a Checkbox, and instanceof is false for a null
     * config too. Otherwise it always rebuilds the label and rebuilds the collapsed text only when
     * collapsible is true, using the given color for the clickable parts.
     */
    public final void updateClickableSpans(int color) {
        CustomFormFieldDomainModel fieldConfig = getFieldConfig();
        CustomFormFieldDomainModel.Checkbox checkbox = fieldConfig instanceof CustomFormFieldDomainModel.Checkbox ? (CustomFormFieldDomainModel.Checkbox) fieldConfig : null;
        if (checkbox != null) {
            Map<String, String> clickableSubstrings = checkbox.clickableSubstrings;
            // Each map key becomes the substring to mark, and the click handler captures the whole
            // entry; for example, a map with two entries yields two ClickableSubstring objects for
            // the label.
            ArrayList arrayList = new ArrayList(clickableSubstrings.size());
            for (Map.Entry<String, String> entry : clickableSubstrings.entrySet()) {
                String key = entry.getKey();
                arrayList.add(new ClickableSubstring(key, new CustomFormCheckboxInput$updateClickableSpans$1$clickableSubstrings$1$1(this, entry)));
            }
            TextView textView = (TextView) findCachedViewById(R.id.custom_form_checkbox_text);
            // The list becomes an array for the varargs call, so an empty map still goes through
            // with zero clickable parts.
            SpanUtils.setTextWithColoredAndClickableParts(textView, checkbox.label, color, Arrays.copyOf((ClickableSubstring[]) arrayList.toArray(new ClickableSubstring[0]), arrayList.size()));
            // When the field is not collapsible, the collapsed text view keeps whatever text it
            // already had.
            if (checkbox.collapsible) {
                Map<String, String> collapsedClickableSubstrings = checkbox.collapsedClickableSubstrings;
                ArrayList arrayList2 = new ArrayList(collapsedClickableSubstrings.size());
                for (Map.Entry<String, String> entry2 : collapsedClickableSubstrings.entrySet()) {
                    arrayList2.add(new ClickableSubstring(entry2.getKey(), new CustomFormCheckboxInput$updateClickableSpans$1$clickableCollapsedSubstrings$1$1(this, entry2)));
                }
                TextView collapsedTextView = (TextView) findCachedViewById(R.id.custom_form_checkbox_collapsed_text);
                ClickableSubstring[] clickableSubstringArr = (ClickableSubstring[]) arrayList2.toArray(new ClickableSubstring[0]);
                SpanUtils.setTextWithColoredAndClickableParts(collapsedTextView, checkbox.collapsedText, color, Arrays.copyOf(clickableSubstringArr, clickableSubstringArr.length));
            }
        }
    }

    /**
     * Returns the cached view for id, or finds and caches it. It returns null when no child has
     * that id, and a later call for that id searches again.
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
        // The value is stored before either branch runs, so getErrorText always matches the state
        // of the colors.
        this.errorText = str;
        // Any non-null string, whatever its content, turns both the label and the collapsed text
        // red; only null restores the primary text color.
        if (str != null) {
            ((TextView) findCachedViewById(R.id.custom_form_checkbox_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.snackbar_red_background_color));
            ((TextView) findCachedViewById(R.id.custom_form_checkbox_collapsed_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.snackbar_red_background_color));
            return;
        }
        ((TextView) findCachedViewById(R.id.custom_form_checkbox_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        ((TextView) findCachedViewById(R.id.custom_form_checkbox_collapsed_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
    }

    /**
     * The colors are stored before getEventColors is read back below, so the checkbox receives the
     * new value. Moving this assignment later would recolor the checkbox with the previous colors.
     */
    public void setEventColors(EventColorsDomainModel eventColorsDomainModel) {
        this.eventColors = eventColorsDomainModel;
        if (eventColorsDomainModel != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
            // eventColors is already updated by then, but no view changes.
            int parseColor = Color.parseColor(eventColorsDomainModel.mainColor);
            ((TextView) findCachedViewById(R.id.custom_form_checkbox_read_more)).setTextColor(parseColor);
            MeetingCheckboxView meetingCheckboxView = (MeetingCheckboxView) findCachedViewById(R.id.custom_form_checkbox_checkbox);
            // The current checked state is read and passed back along with the colors, so
            // recoloring leaves the checkbox checked or unchecked as it was.
            boolean checked = ((MeetingCheckboxView) findCachedViewById(R.id.custom_form_checkbox_checkbox)).checked;
            meetingCheckboxView.setColorAndChecked(getEventColors(), checked);
            // The clickable parts of both texts use the same color as the read-more text.
            updateClickableSpans(parseColor);
            return;
        }
        // With null colors, the read-more text and the clickable parts get the app main color, and
        // the checkbox is given null colors.
        int color = ContextCompat.getColor(getContext(), R.color.APP_MAIN_COLOR);
        ((TextView) findCachedViewById(R.id.custom_form_checkbox_read_more)).setTextColor(color);
        MeetingCheckboxView meetingCheckboxView2 = (MeetingCheckboxView) findCachedViewById(R.id.custom_form_checkbox_checkbox);
        boolean checked2 = ((MeetingCheckboxView) findCachedViewById(R.id.custom_form_checkbox_checkbox)).checked;
        meetingCheckboxView2.setColorAndChecked(getEventColors(), checked2);
        updateClickableSpans(color);
    }

    /**
     * Hands the config to the delegate. updateClickableSpans reads it on each call, so the texts
     * follow a new config once that method runs again.
     */
    public void setFieldConfig(CustomFormFieldDomainModel customFormFieldDomainModel) {
        this.fieldConfigDelegate.setValue(this, delegatedProperties[0], customFormFieldDomainModel);
    }
}
