/*
 * Click handler for the gamification friend dialog's buttons, with the action chosen by the kind
 * passed at construction.
 */
package gamification;

import android.view.View;

import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FriendDialogClickListener implements View.OnClickListener {
    public final GamificationFriendDialogFragment fragment;
    public final int kind;

    public FriendDialogClickListener(GamificationFriendDialogFragment gamificationFriendDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = gamificationFriendDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 adds the shown user as a friend, any other kind closes the dialog
        switch (this.kind) {
            case 0:
                int i = GamificationFriendDialogFragment.defaultValue;
                // Throws if the listener was built without a fragment, before any dialog call is
                // made.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The id comes from the fragment's navigation arguments, so the request goes
                // through the main view model for the user the dialog was opened with.
                this.fragment.getMainViewModel().addFriendFromQrCode(this.fragment.getNavArgs().user.getId());
                return;
            default:
                int i2 = GamificationFriendDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Dismissing is the only effect on this path; no view model call is made.
                this.fragment.dismiss();
                return;
        }
    }

}
