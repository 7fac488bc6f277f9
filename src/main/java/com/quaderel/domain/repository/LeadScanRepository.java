/*
 * Lead-scan forms and leads. Forms are created, updated, deleted (drafts through their own body)
 * and changed field by field, and leads are saved, edited, deleted and loaded; each of these
 * returns a Single. The six observe methods return Observables written with the full io.reactivex
 * name. No return type names its emitted value.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.tormetor.AddNewFieldToLeadFormDomainBody;
import app.tormetor.DeleteLeadDomainBody;
import app.tormetor.DeleteTormeTorDraftFormDomainBody;
import app.tormetor.DeleteTormeTorFormDomainBody;
import app.tormetor.EditLeadDomainBody;
import app.tormetor.LoadLeadScansDomainBody;
import app.tormetor.LoadTormeTorFormsDomainBody;
import app.tormetor.MoveTormeTorFieldDomainBody;
import app.tormetor.ObserveEditableLeadFormDomainBody;
import app.tormetor.ObserveLeadDomainBody;
import app.tormetor.ObserveLeadScansDomainBody;
import app.tormetor.ObserveTormeTorFormDomainBody;
import app.tormetor.ObserveTormeTorFormsDomainBody;
import app.tormetor.SaveLeadDomainBody;
import app.tormetor.SaveTormeTorFormDomainBody;
import app.tormetor.SetTormeTorFormToEditDomainBody;
import app.tormetor.UpdateDefaultTormeTorFormDomainBody;
import app.tormetor.UpdateTormeTorFormDomainBody;

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by TormeTorStorage. */
public interface LeadScanRepository {

    Single addNewFieldToEditableForm(AddNewFieldToLeadFormDomainBody body);

    Single createTormeTorForm(SaveTormeTorFormDomainBody body);

    /**
     * Takes the field model itself rather than a request body, unlike the methods around it.
     */
    Single deleteFieldFromEditableForm(CustomFormFieldDomainModel field);

    Single deleteLead(DeleteLeadDomainBody body);

    /**
     * Draft forms have their own delete body, separate from the one deleteTormeTorForm takes.
     */
    Single deleteTormeTorDraftForm(DeleteTormeTorDraftFormDomainBody body);

    Single deleteTormeTorForm(DeleteTormeTorFormDomainBody body);

    Single editLead(EditLeadDomainBody body);

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Single loadTormeTorForms(LoadTormeTorFormsDomainBody body);

    Single loadLeadScans(LoadLeadScansDomainBody body);

    /**
     * Field order is changed through MoveTormeTorFieldDomainBody; addNewFieldToEditableForm and
     * deleteFieldFromEditableForm are the other field edits.
     */
    Single moveFormFields(MoveTormeTorFieldDomainBody body);

    /**
     * Takes no argument, unlike observeEditableTormeTorForm, which needs a body.
     */
    io.reactivex.Observable observeDefaultTormeTorForm();

    io.reactivex.Observable observeEditableTormeTorForm(ObserveEditableLeadFormDomainBody body);

    io.reactivex.Observable observeLead(ObserveLeadDomainBody body);

    io.reactivex.Observable observeTormeTorForm(ObserveTormeTorFormDomainBody body);

    io.reactivex.Observable observeTormeTorForms(ObserveTormeTorFormsDomainBody body);

    io.reactivex.Observable observeLeadScans(ObserveLeadScansDomainBody body);

    Single saveLead(SaveLeadDomainBody body);

    Single setAsFormToEdit(SetTormeTorFormToEditDomainBody body);

    Single updateDefaultTormeTorForm(UpdateDefaultTormeTorFormDomainBody body);

    Single updateTormeTorForm(UpdateTormeTorFormDomainBody body);
}
