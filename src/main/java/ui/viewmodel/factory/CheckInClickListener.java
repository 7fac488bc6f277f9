/*
 * Click handler for the check-in screen whose clickType picks one of two actions on the held
 * CheckInFragment. Type 0 starts the QR reader for a result; any other type reloads the user list
 * with the pull-to-refresh spinner shown.
 */
package ui.viewmodel.factory;

import android.content.Intent;
import android.view.View;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;

public final class CheckInClickListener implements View.OnClickListener {

    public final CheckInFragment fragment;
    public final int clickType;

    public CheckInClickListener(CheckInFragment checkInFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = checkInFragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        CheckInFragment fragment = this.fragment;
        switch (clickType) {
            case 0: {
                // Opens the QR reader; 24424 is used as both the extra and the request code.
                Intent intent = new Intent(fragment.getContext(), QrReaderActivity.class);
                intent.putExtra("extra_qr_request_code", 24424);
                intent.putExtra("extra_check_in_source", fragment.getNavArgs().source);
                // The fragment's onActivityResult receives the reader's result under this same
                // request code.
                fragment.startActivityForResult(intent, 24424);
                return;
            }
            default:
                ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fragment.requireView().findViewById(com.quaderel.viamedica.R.id.check_in_swipe_container)).setRefreshing(true);
                fragment.getViewModel().loadUserPage(null, true);
                return;
        }
    }
}
