/*
 * Handles a dialog button by deleting either a lead or a lead form, chosen by kind, through the
 * matching fragment's view model, then dismisses the dialog. The fragment and item are held as
 * general types and cast at click time, so the caller must pair kind, fragment and item correctly.
 */
package app.navigation.tormetor;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.quaderel.app.ui.event.tormetor.TormeTorFragment;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListFragment;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class LeadDeleteDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Fragment fragment;
    /**
     * Holds either a TormeTorDomainModel or a TormeTorFormDomainModel, cast back in onClick
     * according to kind.
     */
    public final Serializable item;

    /**
     * The argument order is fragment, item, kind, unlike the adapters that take kind first.
     */
    public LeadDeleteDialogListener(Fragment fragment, Serializable item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }


    @Override
    public void onClick(DialogInterface di, int which) {
        int kind = this.kind;
        Serializable serializable = item;
        Fragment fragment = this.fragment;
        switch (kind) {
            // Kind 0 needs a TormeTorFragment with a TormeTorDomainModel; any other pairing throws
            // ClassCastException.
            case 0:
                TormeTorFragment tormeTorFragment = (TormeTorFragment) fragment;
                TormeTorDomainModel tormeTorDomainModel = (TormeTorDomainModel) serializable;
                Intrinsics.checkNotNullParameter(tormeTorFragment, "this$0");
                Intrinsics.checkNotNullParameter(tormeTorDomainModel, "$lead");
                tormeTorFragment.getTormeTorViewModel().deleteLead(tormeTorDomainModel);
                // Dismissal comes after the delete request, so it happens only if the casts and
                // null checks above pass.
                di.dismiss();
                break;

            // Any other kind needs a TormeTorFormsListFragment with a TormeTorFormDomainModel.
            default:
                TormeTorFormsListFragment tormeTorFormsListFragment = (TormeTorFormsListFragment) fragment;
                TormeTorFormDomainModel tormeTorFormDomainModel = (TormeTorFormDomainModel) serializable;
                Intrinsics.checkNotNullParameter(tormeTorFormsListFragment, "this$0");
                Intrinsics.checkNotNullParameter(tormeTorFormDomainModel, "$leadForm");
                tormeTorFormsListFragment.getViewModel().deleteLeadForm(tormeTorFormDomainModel);
                di.dismiss();
                break;
        }
    }
}
