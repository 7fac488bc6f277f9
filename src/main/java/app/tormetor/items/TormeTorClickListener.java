/*
 * Handles clicks on a lead row and its buttons, choosing one of three behaviours by the action
 * code fixed at construction. Every branch treats the listener as the hosting TormeTorFragment and
 * acts on the lead captured with it. The three behaviours are opening a dialog destination,
 * navigating to a note screen with the fragment's component, and confirming before deletion.
 */
package app.tormetor.items;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.navigation.actions.TormeTorDialogMessage;
import app.navigation.actions.NavigationIds;
import app.navigation.tormetor.LeadDeleteDialogListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.tormetor.TormeTorFragment;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.viamedica.R;

import directions.LeadScanNavigation;

import ui.viewmodel.factory.AlertDialogClickListener;

public final class TormeTorClickListener implements View.OnClickListener {
    /**
     * Set once per view when the row is bound; every value other than 0 and 1 falls to the delete
     * branch.
     */
    public final int action;
    public final TormeTorListener listener;
    public final TormeTorDomainModel lead;

    public TormeTorClickListener(TormeTorListener tormeTorListener, TormeTorDomainModel tormeTorDomainModel, int i11) {
        this.action = i11;
        this.listener = tormeTorListener;
        this.lead = tormeTorDomainModel;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TormeTorDomainModel lead = this.lead;
        TormeTorListener listener = this.listener;
        // 0 opens the lead, 1 navigates with the lead scan arguments, anything else asks before deleting
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(lead, "$lead");
                // The cast requires the listener to be a TormeTorFragment; any other
                // implementation fails here with ClassCastException.
                Fragment fragment = (TormeTorFragment) listener;
                int stable = NavigationIds.stable;
                // The localized title is resolved from the fragment and passed along with the lead
                // in the TormeTorDialogMessage destination.
                String string = fragment.getString(R.string.lead_scan_your_lead);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lead_scan_your_lead)");
                UiExtensionsKt.navigateSafelyFromFragment(fragment, new TormeTorDialogMessage(lead, string), null, null);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(lead, "$lead");
                TormeTorFragment fragment = (TormeTorFragment) listener;
                // The component comes from the fragment's own navigation arguments, so the new
                // screen stays tied to the same component.
                UiExtensionsKt.navigateSafelyFromFragment(fragment, LeadScanNavigation.toNote(fragment.getArgs().component, null, lead, null, 10),
                        null, null);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(lead, "$lead");
                Fragment fragment = (TormeTorFragment) listener;
                // Only the positive button hands the fragment and the lead to
                // LeadDeleteDialogListener; cancelling gets a separate listener, and this class
                // deletes nothing itself.
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setMessage(fragment.getString(R.string.lead_scan_delete_rationale))
                        .setNegativeButton(fragment.getString(R.string.cancel_capital_letters), new AlertDialogClickListener(8))
                        .setPositiveButton(R.string.yes, new LeadDeleteDialogListener(fragment, lead, 0)).show();
                return;
            }
        }
    }
}
