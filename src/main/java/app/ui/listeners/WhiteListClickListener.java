/*
 * Routes each click to one of two WhitelistDialog actions, picked by a type code fixed at
 * construction; the dialog reference is kept for the listener's lifetime and the clicked view is
 * ignored.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialog;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;

public final class WhiteListClickListener implements View.OnClickListener {
    // 0 sends the whitelist request, any other value dismisses the dialog
    public final int type;
    public final WhitelistDialog fragment;

    public WhiteListClickListener(WhitelistDialog whitelistDialog, int type) {
        this.type = type;
        this.fragment = whitelistDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        int clickType = type;
        WhitelistDialog whitelistDialog = this.fragment;
        switch (clickType) {
            case 0:
                Intrinsics.checkNotNullParameter(whitelistDialog, "this$0");
                // The request data is read at click time, so changes made in the dialog after the
                // listener was created are sent.
                whitelistDialog.getViewModel().sendRequestForWhiteList(whitelistDialog.getRequestData());
                return;
            default:
                // Any code other than 0, for example 1 or -1, ends up here.
                Intrinsics.checkNotNullParameter(whitelistDialog, "this$0");
                whitelistDialog.dismiss();
                return;
        }
    }
}
