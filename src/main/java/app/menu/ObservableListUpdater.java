/*
 * Reacts to each assignment of a Kotlin delegated property by refreshing a UI object; the integer
 * kind, fixed at construction, decides how the target is cast and which refresh runs.
 * ObservableProperty stores the new value before it calls afterChange, so an owner that reads the
 * property through this delegate, as SlideMenuAdapter does, already sees the new value during the
 * refresh. List adapters get either a full notifyDataSetChanged or a DiffUtil diff built by
 * ListDiffCallback and dispatched to them. Form inputs, the form result view, the agenda grid, the
 * days scroller and the filter widget instead rebuild parts of their views. A kind that does not
 * match the target's type fails with ClassCastException.
 */
package app.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.AgendaGridAdapter;
import agenda.grid.IndicatorAdapter;
import agenda.grid.SessionAgendaAdapter;
import app.agenda2.CalendarDay;
import app.formresult.FormFieldResultView;
import app.partner.search.PartnerSearchAdapter;
import app.navigation.resources.ResourceCategoryAdapter;
import app.navigation.resources2.ResourcesAdapter;
import app.navigation.venues.VenuesCategoriesAdapter;
import app.tormetor.items.TormeTorAdapter;
import app.tormetor.options.TormeTorFormAdapter;
import app.ui.dayitems.DayItem;
import app.ui.dayitems.SecondaryDayItem;
import app.userprofile.PelraVanAdapter;
import app.venues.VenueListAdapter;
import app.venues.VenueSearchAdapter;
import session.navigation.AttendeePhotoAdapter;
import photoviewer.JalveTecPhotoAdapter;
import bf.ClosedQuestionsAdapter;
import runtime.Checks;
import kotlin.reflect.KProperty;
import dates.DateUtils;
import androidx.core.content.ContextCompat;
import com.quaderel.app.util.SpanUtils;
import forms.CustomFormReadMoreClickListener;
import kotlin.properties.ObservableProperty;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.ui.event.bravano.recycler.BravanoRecyclerAdapter;
import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput;
import com.quaderel.app.ui.event.forms.inputs.CustomFormInformationInput;
import com.quaderel.app.ui.event.forms.inputs.CustomFormStarsInput;
import com.quaderel.app.ui.event.forms.inputs.CustomFormTextInput;
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationRecyclerAdapter;
import com.quaderel.app.ui.event.speakers.recycler.SpeakerListAdapter;
import com.quaderel.app.ui.event.tickets.search.CommonTicketsRecyclerAdapter;
import com.quaderel.app.ui.widget.common.MeetingCheckboxView;
import com.quaderel.app.ui.widget.dayslayout.scroller.DaysScrollerLayout;
import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent;
import com.quaderel.app.ui.widget.filter.FilterWidget;
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.viamedica.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.joda.time.LocalDate;

public final class ObservableListUpdater<T> extends ObservableProperty<T> {
    /**
     * Picks the branch of afterChange. Kinds 0 to 27 have their own cases, and any other value,
     * negative ones included, takes the default ClosedQuestionsAdapter refresh. It must agree with
     * the runtime type of target and of the held value.
     */
    public final int kind;
    /**
     * The object to refresh. It is held untyped, cast again by kind on every change, and never
     * replaced after construction.
     */
    public final Object target;

    /**
     * ObservableProperty keeps initialValue without calling afterChange, so the target is not
     * refreshed until the first assignment. SlideMenuAdapter, for example, starts from an empty
     * list with kind 0 and shows no rows until setMenuElements is called.
     */
    public ObservableListUpdater(int kind, T initialValue, Object target) {
        super(initialValue);
        this.kind = kind;
        this.target = target;
    }

    // The kind chosen at construction decides which target reacts to the change.
    @Override
    public final void afterChange(KProperty<?> property, T oldValue, T newValue) {
        // Stays null unless the checkbox branch finds the text "true" or "false"; null is then
        // shown as an unchecked box.
        Boolean checked = null;
        int currentKind = this.kind;
        Object currentTarget = this.target;
        switch (currentKind) {
            case 0:
                // Each branch rejects a null property before it casts anything, so a null property
                // fails the same way for every kind.
                Checks.checkNotNullParameter(property, "property");
                List newMenuElements = (List) newValue;
                List oldMenuElements = (List) oldValue;
                SlideMenuAdapter slideMenuAdapter = (SlideMenuAdapter) currentTarget;
                // Dereferencing the adapter here throws NullPointerException for a null target
                // before any diff work starts.
                slideMenuAdapter.getClass();
                // The last argument picks which item comparison the shared ListDiffCallback
                // applies. Each diffing adapter uses its own number: 0 menu, 1 bravano, 2 lead
                // scans, 3 lead scan forms, 4 moderators, 5 speakers, 6 venues.
                DiffUtil.DiffResult menuDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldMenuElements, newMenuElements, 0));
                // calculateDiff runs synchronously on the thread that assigned the property, so
                // long lists cost time there before any row changes.
                Checks.checkNotNullExpressionValue(menuDiff, "oldList: List<SlideMenuU…= newList.size\n        })");
                // The adapter gets fine-grained insert, remove, move and change calls instead of a
                // full refresh. Because the delegate already holds the new list, getItemCount
                // reports the size these calls lead to.
                menuDiff.dispatchUpdatesTo(slideMenuAdapter);
                return;
            case 1:
                Checks.checkNotNullParameter(property, "property");
                // The new value, unboxed, is the bottom padding in pixels given to each agenda
                // grid column.
                int bottomPadding = ((Number) newValue).intValue();
                ((Number) oldValue).intValue();
                AgendaGridAdapter agendaGridAdapter = (AgendaGridAdapter) currentTarget;
                // An empty grid skips the column lookups entirely.
                if (agendaGridAdapter.getItemCount() > 0) {
                    int itemCount = agendaGridAdapter.getItemCount();
                    for (int position = 0; position < itemCount; position++) {
                        // Columns are found in the pager by a tag equal to their position, so only
                        // columns currently in the pager's view tree are reached and the others
                        // come back null and are skipped. For example, bottomPadding 120 with
                        // three items pads whichever of the views tagged 0, 1 and 2 exist.
                        View columnView = agendaGridAdapter.pager.findViewWithTag(Integer.valueOf(position));
                        // setPadding also sets left, top and right to 0, which replaces any other
                        // padding on the column's RecyclerView.
                        if (columnView != null) {
                            ((RecyclerView) columnView.findViewById(R.id.item_agenda_grid_column_recycler_view)).setPadding(0, 0, 0, bottomPadding);
                        }
                    }
                    break;
                }
                break;
            case 2:
                // This branch and the other list branches that do not use DiffUtil (kinds 3 to 5,
                // 12, 13, 17 to 19, 21, 22, 24, 25 and the default) call notifyDataSetChanged.
                // Every visible row is then rebound with no per-item change events.
                Checks.checkNotNullParameter(property, "property");
                List newIndicators = (List) newValue;
                List oldIndicators = (List) oldValue;
                ((IndicatorAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 3:
                Checks.checkNotNullParameter(property, "property");
                List newSessions = (List) newValue;
                List oldSessions = (List) oldValue;
                ((SessionAgendaAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 4:
                Checks.checkNotNullParameter(property, "property");
                List newAttendeePhotos = (List) newValue;
                List oldAttendeePhotos = (List) oldValue;
                ((AttendeePhotoAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 5:
                Checks.checkNotNullParameter(property, "property");
                List newAudioVisualPhotos = (List) newValue;
                List oldAudioVisualPhotos = (List) oldValue;
                ((JalveTecPhotoAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 6:
                Checks.checkNotNullParameter(property, "property");
                List newBravano = (List) newValue;
                List oldBravano = (List) oldValue;
                BravanoRecyclerAdapter bravanoRecyclerAdapter = (BravanoRecyclerAdapter) currentTarget;
                bravanoRecyclerAdapter.getClass();
                // Same diff-and-dispatch flow as the menu, using comparison 1 for bravano rows.
                DiffUtil.DiffResult bravanoDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldBravano, newBravano, 1));
                Checks.checkNotNullExpressionValue(bravanoDiff, "oldList: List<ExhibitorL…= newList.size\n        })");
                bravanoDiff.dispatchUpdatesTo(bravanoRecyclerAdapter);
                return;
            case 7:
                Checks.checkNotNullParameter(property, "property");
                CustomFormFieldDomainModel newCheckboxConfig = (CustomFormFieldDomainModel) newValue;
                CustomFormFieldDomainModel oldCheckboxConfig = (CustomFormFieldDomainModel) oldValue;
                // First, flag 8 (Paint.UNDERLINE_TEXT_FLAG) is ORed into the read-more text's
                // paint flags. This underlines it and keeps any flags already set, and it happens
                // even when the config turns out not to be a checkbox.
                CustomFormCheckboxInput customFormCheckboxInput = (CustomFormCheckboxInput) currentTarget;
                ((TextView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_read_more)).setPaintFlags(((TextView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_read_more)).getPaintFlags() | 8);
                // The config is read back from the input instead of being taken from newValue.
                // Anything that is not a Checkbox config, null included, ends the branch with only
                // the underline applied.
                CustomFormFieldDomainModel checkboxFieldConfig = customFormCheckboxInput.getFieldConfig();
                CustomFormFieldDomainModel.Checkbox checkbox = checkboxFieldConfig instanceof CustomFormFieldDomainModel.Checkbox ? (CustomFormFieldDomainModel.Checkbox) checkboxFieldConfig : null;
                if (checkbox != null) {
                    boolean required = checkbox.required;
                    // Both outcomes set the visibility, so a required marker shown for an earlier
                    // config is hidden again when a later config is not required.
                    if (required) {
                        TextView requiredView = (TextView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_required);
                        Checks.checkNotNullExpressionValue(requiredView, "custom_form_checkbox_required");
                        Checks.show(requiredView);
                    } else if (!required) {
                        TextView requiredHiddenView = (TextView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_required);
                        Checks.checkNotNullExpressionValue(requiredHiddenView, "custom_form_checkbox_required");
                        Checks.hide(requiredHiddenView);
                    }
                    String checkboxValue = checkbox.value;
                    if (!(checkboxValue == null)) {
                        // Only the exact strings "true" and "false" set the box. Null or any other
                        // value leaves checked null, so "yes", for example, gives an unchecked
                        // box.
                        if (Checks.areEqual(checkboxValue, "true")) {
                            checked = Boolean.TRUE;
                        } else if (Checks.areEqual(checkboxValue, "false")) {
                            checked = Boolean.FALSE;
                        }
                    }
                    MeetingCheckboxView meetingCheckboxView = (MeetingCheckboxView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_checkbox);
                    // setChecked runs on every change, so a value that no longer matches clears a
                    // box that was checked before.
                    meetingCheckboxView.setChecked(checked != null ? checked.booleanValue() : false);
                    EventColorsDomainModel checkboxEventColors = customFormCheckboxInput.getEventColors();
                    String checkboxMainColor;
                    // The link color is the event's main color when both the colors and that field
                    // are present, parsed with Color.parseColor ("#FF0000" gives opaque red);
                    // otherwise the app's APP_MAIN_COLOR resource is used. A malformed color
                    // string throws IllegalArgumentException.
                    customFormCheckboxInput.updateClickableSpans((checkboxEventColors == null || (checkboxMainColor = checkboxEventColors.mainColor) == null) ? ContextCompat.getColor(customFormCheckboxInput.getContext(), R.color.APP_MAIN_COLOR) : Color.parseColor(checkboxMainColor));
                    // A collapsible config hides the collapsed text and shows a read-more link
                    // titled with expandButtonTitle. For other configs the visibility of these two
                    // views is left as it was.
                    if (checkbox.collapsible) {
                        TextView collapsedTextView = (TextView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_collapsed_text);
                        Checks.checkNotNullExpressionValue(collapsedTextView, "custom_form_checkbox_collapsed_text");
                        Checks.hide(collapsedTextView);
                        TextView readMoreView = (TextView) customFormCheckboxInput.findCachedViewById(R.id.custom_form_checkbox_read_more);
                        Checks.checkNotNullExpressionValue(readMoreView, "updateConfig$lambda$11$lambda$10");
                        Checks.show(readMoreView);
                        readMoreView.setText(checkbox.expandButtonTitle);
                        // The shared read-more listener gets this input and 0; the information
                        // input passes 1 instead.
                        readMoreView.setOnClickListener(new CustomFormReadMoreClickListener(customFormCheckboxInput, 0));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                Checks.checkNotNullParameter(property, "property");
                CustomFormFieldDomainModel newInformationConfig = (CustomFormFieldDomainModel) newValue;
                CustomFormFieldDomainModel oldInformationConfig = (CustomFormFieldDomainModel) oldValue;
                // Mirrors the checkbox branch without the required marker or the checked state. It
                // underlines the read-more text and then applies only an Information config.
                CustomFormInformationInput customFormInformationInput = (CustomFormInformationInput) currentTarget;
                ((TextView) customFormInformationInput.findCachedViewById(R.id.custom_form_information_read_more)).setPaintFlags(((TextView) customFormInformationInput.findCachedViewById(R.id.custom_form_information_read_more)).getPaintFlags() | 8);
                CustomFormFieldDomainModel informationFieldConfig = customFormInformationInput.getFieldConfig();
                CustomFormFieldDomainModel.Information information = informationFieldConfig instanceof CustomFormFieldDomainModel.Information ? (CustomFormFieldDomainModel.Information) informationFieldConfig : null;
                if (information != null) {
                    EventColorsDomainModel informationEventColors = customFormInformationInput.getEventColors();
                    String informationMainColor;
                    // Same color choice as the checkbox: the event's main color when present, else
                    // the app color resource.
                    customFormInformationInput.updateClickableSpans((informationEventColors == null || (informationMainColor = informationEventColors.mainColor) == null) ? ContextCompat.getColor(customFormInformationInput.getContext(), R.color.APP_MAIN_COLOR) : Color.parseColor(informationMainColor));
                    if (information.collapsible) {
                        TextView informationCollapsedView = (TextView) customFormInformationInput.findCachedViewById(R.id.custom_form_information_collapsed_text);
                        Checks.checkNotNullExpressionValue(informationCollapsedView, "custom_form_information_collapsed_text");
                        Checks.hide(informationCollapsedView);
                        TextView informationReadMoreView = (TextView) customFormInformationInput.findCachedViewById(R.id.custom_form_information_read_more);
                        Checks.checkNotNullExpressionValue(informationReadMoreView, "updateConfig$lambda$9$lambda$8");
                        Checks.show(informationReadMoreView);
                        informationReadMoreView.setText(information.expandButtonTitle);
                        // This input passes 1 to the shared read-more listener, where the checkbox
                        // input passes 0.
                        informationReadMoreView.setOnClickListener(new CustomFormReadMoreClickListener(customFormInformationInput, 1));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                Checks.checkNotNullParameter(property, "property");
                CustomFormFieldDomainModel newStarsConfig = (CustomFormFieldDomainModel) newValue;
                CustomFormFieldDomainModel oldStarsConfig = (CustomFormFieldDomainModel) oldValue;
                CustomFormStarsInput customFormStarsInput = (CustomFormStarsInput) currentTarget;
                // The config is read back from the input, and a null config leaves the rating view
                // unchanged. For example, the value "4" sets four stars and "" sets zero, after
                // which the label is applied.
                CustomFormFieldDomainModel starsFieldConfig = customFormStarsInput.getFieldConfig();
                if (starsFieldConfig != null) {
                    String ratingValue = starsFieldConfig.value;
                    // A null or empty value (no stars given) shows zero stars. Any other non-numeric
                    // value makes Integer.parseInt throw NumberFormatException.
                    int rating = ratingValue != null && !ratingValue.isEmpty() ? Integer.parseInt(ratingValue) : 0;
                    ((StarsRatingView) customFormStarsInput.findCachedViewById(R.id.layout_custom_form_stars_rating_view)).setRating(rating);
                    ((StarsRatingView) customFormStarsInput.findCachedViewById(R.id.layout_custom_form_stars_rating_view)).setupUniversal(starsFieldConfig.label);
                    return;
                }
                return;
            case 10:
                Checks.checkNotNullParameter(property, "property");
                CustomFormFieldDomainModel newTextConfig = (CustomFormFieldDomainModel) newValue;
                CustomFormFieldDomainModel oldTextConfig = (CustomFormFieldDomainModel) oldValue;
                CustomFormTextInput customFormTextInput = (CustomFormTextInput) currentTarget;
                CustomFormFieldDomainModel textFieldConfig = customFormTextInput.getFieldConfig();
                // A null config leaves the text field untouched.
                if (textFieldConfig != null) {
                    EditTextOnBackEvent editTextOnBackEvent = (EditTextOnBackEvent) customFormTextInput.findCachedViewById(R.id.custom_form_text_input);
                    // A null value shows as an empty field. Otherwise setText replaces whatever
                    // text the field held, and the label is set both as the floating label and as
                    // the hint.
                    String textValue = textFieldConfig.value;
                    if (textValue == null) {
                        textValue = "";
                    }
                    editTextOnBackEvent.setText(textValue);
                    ((EditTextOnBackEvent) customFormTextInput.findCachedViewById(R.id.custom_form_text_input)).setFloatingLabelText(textFieldConfig.label);
                    ((EditTextOnBackEvent) customFormTextInput.findCachedViewById(R.id.custom_form_text_input)).setHint(textFieldConfig.label);
                    return;
                }
                return;
            case 11:
                Checks.checkNotNullParameter(property, "property");
                Pair newField = (Pair) newValue;
                Pair oldField = (Pair) oldValue;
                // The field pair is read back from the view: the first element is the label and
                // the second is the value. A null pair leaves the view unchanged.
                FormFieldResultView formFieldResultView = (FormFieldResultView) currentTarget;
                Pair field = formFieldResultView.getField();
                if (field != null) {
                    TextView formFieldResultLabel = (TextView) formFieldResultView.findViewCached(R.id.form_field_result_label);
                    Checks.checkNotNullExpressionValue(formFieldResultLabel, "form_field_result_label");
                    // The label is rendered through SpanUtils, which uses the snackbar green color
                    // for its colored and clickable parts.
                    SpanUtils.setTextWithColoredAndClickableParts(formFieldResultLabel, (String) field.getFirst(), formFieldResultView.getResources().getColor(R.color.snackbar_green_background_color));
                    Object fieldValue = field.getSecond();
                    // The value "true" shows a check mark and "false" a cross. Any other value is
                    // cast to CharSequence and shown as is, so a second element that is not a
                    // CharSequence throws ClassCastException.
                    if (Checks.areEqual(fieldValue, "true")) {
                        ((TextView) formFieldResultView.findViewCached(R.id.form_field_result_value)).setText("✅");
                        return;
                    } else if (Checks.areEqual(fieldValue, "false")) {
                        ((TextView) formFieldResultView.findViewCached(R.id.form_field_result_value)).setText("❌");
                        return;
                    } else {
                        ((TextView) formFieldResultView.findViewCached(R.id.form_field_result_value)).setText((CharSequence) fieldValue);
                        return;
                    }
                }
                return;
            case 12:
                Checks.checkNotNullParameter(property, "property");
                List newMapBravano = (List) newValue;
                // Only the base RecyclerView.Adapter type is required, so any adapter can be the
                // target of kind 12.
                List oldMapBravano = (List) oldValue;
                ((RecyclerView.Adapter) currentTarget).notifyDataSetChanged();
                return;
            case 13:
                Checks.checkNotNullParameter(property, "property");
                List newLocations = (List) newValue;
                List oldLocations = (List) oldValue;
                ((InteractiveMapLocationRecyclerAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 14:
                Checks.checkNotNullParameter(property, "property");
                List newLeadScans = (List) newValue;
                List oldLeadScans = (List) oldValue;
                TormeTorAdapter tormeTorAdapter = (TormeTorAdapter) currentTarget;
                tormeTorAdapter.getClass();
                // Lead scans diff with comparison 2, and the lead scan forms in the next branch
                // with comparison 3; both dispatch like the menu.
                DiffUtil.DiffResult tormeTorDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldLeadScans, newLeadScans, 2));
                Checks.checkNotNullExpressionValue(tormeTorDiff, "oldList: List<TormeTorLi…= newList.size\n        })");
                tormeTorDiff.dispatchUpdatesTo(tormeTorAdapter);
                return;
            case 15:
                Checks.checkNotNullParameter(property, "property");
                List newTormeTorForms = (List) newValue;
                List oldTormeTorForms = (List) oldValue;
                TormeTorFormAdapter tormeTorFormAdapter = (TormeTorFormAdapter) currentTarget;
                tormeTorFormAdapter.getClass();
                DiffUtil.DiffResult tormeTorFormDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldTormeTorForms, newTormeTorForms, 3));
                Checks.checkNotNullExpressionValue(tormeTorFormDiff, "oldList: List<TormeTorFo…= newList.size\n        })");
                tormeTorFormDiff.dispatchUpdatesTo(tormeTorFormAdapter);
                return;
            case 16:
                Checks.checkNotNullParameter(property, "property");
                List newModerators = (List) newValue;
                List oldModerators = (List) oldValue;
                RecyclerView.Adapter moderatorListAdapter = (RecyclerView.Adapter) currentTarget;
                // As with kind 12, only the base adapter type is needed here; the moderator diff
                // uses comparison 4.
                moderatorListAdapter.getClass();
                DiffUtil.DiffResult moderatorDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldModerators, newModerators, 4));
                Checks.checkNotNullExpressionValue(moderatorDiff, "oldList: List<ModeratorL…= newList.size\n        })");
                moderatorDiff.dispatchUpdatesTo(moderatorListAdapter);
                return;
            case 17:
                Checks.checkNotNullParameter(property, "property");
                List newPartners = (List) newValue;
                List oldPartners = (List) oldValue;
                ((PartnerSearchAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 18:
                Checks.checkNotNullParameter(property, "property");
                List newCyteZa = (List) newValue;
                List oldCyteZa = (List) oldValue;
                ((ResourceCategoryAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 19:
                Checks.checkNotNullParameter(property, "property");
                List newResources = (List) newValue;
                List oldResources = (List) oldValue;
                ((ResourcesAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 20:
                Checks.checkNotNullParameter(property, "property");
                List newSpeakers = (List) newValue;
                List oldSpeakers = (List) oldValue;
                SpeakerListAdapter speakerListAdapter = (SpeakerListAdapter) currentTarget;
                speakerListAdapter.getClass();
                // Speakers diff with comparison 5, and venues further down with comparison 6.
                DiffUtil.DiffResult speakerDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldSpeakers, newSpeakers, 5));
                Checks.checkNotNullExpressionValue(speakerDiff, "oldList: List<SpeakerLis…= newList.size\n        })");
                speakerDiff.dispatchUpdatesTo(speakerListAdapter);
                return;
            case 21:
                Checks.checkNotNullParameter(property, "property");
                List newTickets = (List) newValue;
                List oldTickets = (List) oldValue;
                ((CommonTicketsRecyclerAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 22:
                Checks.checkNotNullParameter(property, "property");
                List newVenueCategories = (List) newValue;
                List oldVenueCategories = (List) oldValue;
                ((VenuesCategoriesAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 23:
                Checks.checkNotNullParameter(property, "property");
                List newVenues = (List) newValue;
                List oldVenues = (List) oldValue;
                VenueListAdapter venueListAdapter = (VenueListAdapter) currentTarget;
                venueListAdapter.getClass();
                DiffUtil.DiffResult venueDiff = DiffUtil.calculateDiff(new ListDiffCallback(oldVenues, newVenues, 6));
                Checks.checkNotNullExpressionValue(venueDiff, "oldList: List<VenueHoriz…= newList.size\n        })");
                venueDiff.dispatchUpdatesTo(venueListAdapter);
                return;
            case 24:
                Checks.checkNotNullParameter(property, "property");
                List newVenueResults = (List) newValue;
                List oldVenueResults = (List) oldValue;
                ((VenueSearchAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 25:
                Checks.checkNotNullParameter(property, "property");
                List newMatches = (List) newValue;
                List oldMatches = (List) oldValue;
                ((PelraVanAdapter) currentTarget).notifyDataSetChanged();
                return;
            case 26:
                Checks.checkNotNullParameter(property, "property");
                List newDays = (List) newValue;
                List oldDays = (List) oldValue;
                // Finds the index of the first SecondaryDayItem in the new list, or -1 when there
                // is none. For example, [DayItem, DayItem, SecondaryDayItem, DayItem] gives 2.
                // Every element is cast to DayItem, so an element of any other type throws
                // ClassCastException.
                Iterator dayIterator = newDays.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!dayIterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    } else if (((DayItem) dayIterator.next()) instanceof SecondaryDayItem) {
                        break;
                    } else {
                        selectedIndex++;
                    }
                }
                Integer selectedPosition = Integer.valueOf(selectedIndex);
                // -1 becomes null. A list without a SecondaryDayItem, or an empty list, therefore
                // leaves all labels and buttons as they were.
                if (!(selectedPosition.intValue() != -1)) {
                    selectedPosition = null;
                }
                if (selectedPosition != null) {
                    int dayPosition = selectedPosition.intValue();
                    DaysScrollerLayout daysScrollerLayout = (DaysScrollerLayout) currentTarget;
                    // The found day's date fills the day-number text, formatted by
                    // DateUtils.dayNumberFormat, and the month-name text.
                    CalendarDay calendarDay = ((DayItem) newDays.get(dayPosition)).day;
                    ((TextView) daysScrollerLayout.findCachedViewById(R.id.days_scroller_day_text_view)).setText(DateUtils.dayNumberFormat.print(new LocalDate(calendarDay.date)));
                    ((TextView) daysScrollerLayout.findCachedViewById(R.id.days_scroller_month_text_view)).setText(DateUtils.getMonthName(calendarDay.date));
                    // The last-position test uses the size of the layout's getDaysList(), not of
                    // newDays. For example, position 2 of three days hides the next button, and
                    // position 0 hides the previous button. INVISIBLE keeps each button's space in
                    // the layout.
                    boolean hasNext = dayPosition != daysScrollerLayout.getDaysList().size() - 1;
                    ((MaterialButton) daysScrollerLayout.findCachedViewById(R.id.days_scroller_next_button)).setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
                    boolean hasPrevious = dayPosition != 0;
                    ((MaterialButton) daysScrollerLayout.findCachedViewById(R.id.days_scroller_previous_button)).setVisibility(hasPrevious ? View.VISIBLE : View.INVISIBLE);
                    return;
                }
                return;
            case 27:
                Checks.checkNotNullParameter(property, "property");
                FilterCategory newCategory = (FilterCategory) newValue;
                FilterCategory oldCategory = (FilterCategory) oldValue;
                // A null category is ignored, so the widget keeps showing the previous category.
                if (newCategory != null) {
                    FilterWidget.updateCategory((FilterWidget) currentTarget, newCategory);
                    return;
                }
                return;
            default:
                // Every kind without its own case lands here, including negative values and values
                // above 27, and the target must then be a ClosedQuestionsAdapter.
                Checks.checkNotNullParameter(property, "property");
                List newQuestions = (List) newValue;
                List oldQuestions = (List) oldValue;
                ((ClosedQuestionsAdapter) currentTarget).notifyDataSetChanged();
                return;
        }
    }
}
