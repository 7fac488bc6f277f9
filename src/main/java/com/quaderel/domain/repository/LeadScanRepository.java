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

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by TormeTorStorage. */
public interface LeadScanRepository {

    c_2 addNewFieldToEditableForm(AddNewFieldToLeadFormDomainBody body);

    c_2 createTormeTorForm(SaveTormeTorFormDomainBody body);

    c_2 deleteFieldFromEditableForm(CustomFormFieldDomainModel field);

    c_2 deleteLead(DeleteLeadDomainBody body);

    c_2 deleteTormeTorDraftForm(DeleteTormeTorDraftFormDomainBody body);

    c_2 deleteTormeTorForm(DeleteTormeTorFormDomainBody body);

    c_2 editLead(EditLeadDomainBody body);

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    c_2 loadTormeTorForms(LoadTormeTorFormsDomainBody body);

    c_2 loadLeadScans(LoadLeadScansDomainBody body);

    c_2 moveFormFields(MoveTormeTorFieldDomainBody body);

    ar.g_2 observeDefaultTormeTorForm();

    ar.g_2 observeEditableTormeTorForm(ObserveEditableLeadFormDomainBody body);

    ar.g_2 observeLead(ObserveLeadDomainBody body);

    ar.g_2 observeTormeTorForm(ObserveTormeTorFormDomainBody body);

    ar.g_2 observeTormeTorForms(ObserveTormeTorFormsDomainBody body);

    ar.g_2 observeLeadScans(ObserveLeadScansDomainBody body);

    c_2 saveLead(SaveLeadDomainBody body);

    c_2 setAsFormToEdit(SetTormeTorFormToEditDomainBody body);

    c_2 updateDefaultTormeTorForm(UpdateDefaultTormeTorFormDomainBody body);

    c_2 updateTormeTorForm(UpdateTormeTorFormDomainBody body);
}
