/*
 * Click listener for dialog buttons whose kind chooses the action: kinds 0 and 1 dismiss the
 * dialog, and any other kind does nothing.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                int settingsFlag = SettingsFragment.NO_FLAG;
                dialogInterface.dismiss();
                break;
            case 1:
                int editProfileFlag = EditProfileFragment.NO_FLAG;
                dialogInterface.dismiss();
                break;
            default:
                // leaves the dialog open
                int otherFlag = EditProfileFragment.NO_FLAG;
                break;
        }
    }
}
