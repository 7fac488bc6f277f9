/*
 * Dialog button handler bound to a DashboardFragment, whose int type picks the action. Type 0
 * starts the magic-link authorization screen for a result, and any other value opens the system
 * location source settings. The button index passed to onClick is not read.
 */
package app.navigation.dashboard;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.main.MainActivity;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public final DashboardFragment fragment;

    public DashboardDialogClickListener(DashboardFragment dashboardFragment, int type) {
        this.type = type;
        this.fragment = dashboardFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        DashboardFragment dashboardFragment = this.fragment;
        switch (type) {
            case 0:
                int defaultValue = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // getActivity returns null when the fragment is not attached to an activity, and
                // in that case the click does nothing.
                FragmentActivity activity = dashboardFragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, AuthorizeActivity.class);
                    // The two extras tell the authorization screen to use magic-link mode and that
                    // the request came from the dashboard view.
                    intent.putExtra("authorization_mode", "authorization_mode_magic_link");
                    intent.putExtra("source_view_tag", ViewTag.DashboardViewTag.INSTANCE);
                    // The result arrives in the activity's onActivityResult under
                    // REQUEST_CODE_AUTHORIZATION.
                    activity.startActivityForResult(intent, MainActivity.REQUEST_CODE_AUTHORIZATION);
                    break;
                }
                break;
            default:
                int otherDefaultValue = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Uses the platform action string for location source settings; it is started from
                // the fragment with plain startActivity, so no result comes back.
                dashboardFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
        }
    }
}
