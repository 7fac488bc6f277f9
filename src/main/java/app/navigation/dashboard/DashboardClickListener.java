/*
 * Click handler bound to a DashboardFragment and an int type; on click it checks that the fragment
 * is non-null and then opens the QR reader on it.
 */
package app.navigation.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.global.dashboard.DashboardFragment;

public final class DashboardClickListener implements View.OnClickListener {
    public final int type;

    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int type) {
        this.type = type;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DashboardFragment dashboardFragment = this.fragment;
        // Both branches call openQrReader, so every type value gives the same result.
        switch (type) {
            case 0:
                int defaultValue = DashboardFragment.DEFAULT_VALUE;
                // checkNotNullParameter throws before openQrReader is reached if the fragment is
                // null, naming it this$0 in the message.
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.openQrReader();
                return;
            default:
                int otherDefaultValue = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.openQrReader();
                return;
        }
    }
}
