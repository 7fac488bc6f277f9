/*
 * Handles clicks for one form in a forms list, with behaviour chosen by an action code. Code 0
 * sets the form as default, and code 1 navigates with an event built from the list's component and
 * the form. Any other code asks for delete confirmation in a dialog. Every branch casts the stored
 * callbacks to TormeTorFormsListFragment to reach its view model, arguments or context.
 */
package app.tormetor.options;

import android.view.View;

import dialog.AlertDialogBuilder;
import app.bralavo.model.TormeTorFormEvent;
import app.bralavo.model.TormeTorFormsListFragmentArgs;
import app.navigation.tormetor.LeadDeleteDialogListener;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListFragment;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

import ui.viewmodel.factory.AlertDialogClickListener;

public final class TormeTorFormClickListener implements View.OnClickListener {
    /**
     * Every code other than 0 and 1 selects the delete-confirmation branch.
     */
    public final int action;

    /**
     * Typed as callbacks, but it is used only after a cast to TormeTorFormsListFragment.
     */
    public final TormeTorFormsListCallbacks listener;
    public final TormeTorFormDomainModel leadForm;

    public TormeTorFormClickListener(TormeTorFormsListCallbacks pelraVanFragmentTag, TormeTorFormDomainModel tormeTorFormDomainModel, int action) {
        this.action = action;
        this.listener = pelraVanFragmentTag;
        this.leadForm = tormeTorFormDomainModel;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                final TormeTorFormsListCallbacks listener = this.listener;
                final TormeTorFormDomainModel leadForm = this.leadForm;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(leadForm, "$leadForm");
                // The listener must actually be a TormeTorFormsListFragment, otherwise this cast
                // throws ClassCastException.
                final TormeTorFormsListFragment tormeTorFormsListFragment = (TormeTorFormsListFragment) listener;
                // A form with id 0 is never passed to the view model, and a red snackbar is shown
                // instead. Any other id, for example 7, is set as the default.
                if (leadForm.id == 0) {
                    String string = tormeTorFormsListFragment.getString(R.string.lead_scan_save_before_edit_snackbar);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lead_…ave_before_edit_snackbar)");
                    UiExtensionsKt.showSnackbarFromFragment(
                            tormeTorFormsListFragment, string,
                            R.color.snackbar_red_background_color, null, null, null
                    );
                    return;
                } else {
                    tormeTorFormsListFragment.getViewModel().setLeadFormAsDefault(leadForm);
                    return;
                }
            case 1:
                final TormeTorFormsListCallbacks listener2 = this.listener;
                final TormeTorFormDomainModel leadForm2 = this.leadForm;
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                Intrinsics.checkNotNullParameter(leadForm2, "$leadForm");
                final TormeTorFormsListFragment tormeTorFormsListFragment2 = (TormeTorFormsListFragment) listener2;
                ComponentDomainModel component = tormeTorFormsListFragment2.getArgs()
                        .component;
                // Fails fast if the fragment's arguments hold no component.
                Intrinsics.checkNotNullParameter(component, "component");
                UiExtensionsKt.navigateSafelyFromFragment(tormeTorFormsListFragment2,
                        new TormeTorFormEvent(component, leadForm2), null, null);
                return;
            default:
                final TormeTorFormsListCallbacks listener3 = this.listener;
                final TormeTorFormDomainModel leadForm3 = this.leadForm;
                Intrinsics.checkNotNullParameter(listener3, "$listener");
                Intrinsics.checkNotNullParameter(leadForm3, "$leadForm");
                TormeTorFormsListFragment tormeTorFormsListFragment3 = (TormeTorFormsListFragment) listener3;
                // Nothing further happens until the user answers the dialog. The positive button
                // hands the fragment and form to LeadDeleteDialogListener with code 1, and the
                // negative button gets AlertDialogClickListener with code 10.
                new AlertDialogBuilder(tormeTorFormsListFragment3.requireContext())
                        .setMessage(tormeTorFormsListFragment3.getString(R.string.lead_scan_form_delete_rationale))
                        .setNegativeButton(tormeTorFormsListFragment3.getString(R.string.cancel_capital_letters), new AlertDialogClickListener(10))
                        .setPositiveButton(R.string.yes, new LeadDeleteDialogListener(tormeTorFormsListFragment3, leadForm3, 1))
                        .show();
                return;
        }
    }
}
