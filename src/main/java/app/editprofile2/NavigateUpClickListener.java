/*
 * Dialog button handler that closes the dialog and then navigates the EditProfileFragment up one
 * destination through its NavController. The which argument plays no part, so every button given
 * this listener behaves the same.
 */
package app.editprofile2;

import android.content.DialogInterface;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.NavControllerExtensionsKt;

public final class NavigateUpClickListener implements DialogInterface.OnClickListener {
    public final EditProfileFragment profileFragment;

    public NavigateUpClickListener(EditProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditProfileFragment fragment = profileFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialog.dismiss();
        NavControllerExtensionsKt.findNavController(fragment).navigateUp();
    }
}
