/*
 * Click handler for the user consents dialog that does one of two things, chosen by the integer it
 * was built with. It either sends the fragment's current consents to its view model or closes the
 * dialog through the base dialog class.
 */
package app.consents;

import android.view.View;

import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentsClickListener implements View.OnClickListener {

    // 0 submits the consents, any other value closes the dialog
    public final int action;
    public final UserConsentsDialogFragment fragment;

    public ConsentsClickListener(UserConsentsDialogFragment userConsentsDialogFragment, int action) {
        this.action = action;
        this.fragment = userConsentsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UserConsentsDialogFragment userConsentsDialogFragment = this.fragment;
        switch (action) {
            case 0:
                // The constructor does not check the fragment, so a null fragment only fails here,
                // when the row is tapped.
                Intrinsics.checkNotNullParameter(userConsentsDialogFragment, "this$0");
                ((UserConsentsViewModel) userConsentsDialogFragment.viewModelLazy.getValue()).submit(userConsentsDialogFragment.consents);
                return;
            default:
                // The close branch runs the same check.
                Intrinsics.checkNotNullParameter(userConsentsDialogFragment, "this$0");
                BaseDialogFragment.closeDialog(userConsentsDialogFragment);
                return;
        }
    }
}
