/*
 * Touch handler bound to a fragment, whose int type picks the behaviour. Type 0 treats the
 * fragment as a DashboardFragment and opens search from the search bar on a finger-down. Any other
 * value hands the event to a BaseDialogFragment's onDialogTouch and returns its result.
 */
package app.navigation.dashboard;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.search.SearchConfig;
import com.quaderel.app.ui.widget.SearchBarLayout;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.viamedica.R;

import kotlin.Pair;

public final class DashboardTouchListener implements View.OnTouchListener {
    public final int type;

    public final Fragment fragment;

    public DashboardTouchListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                // The cast throws ClassCastException if a type-0 listener was built with a
                // fragment that is not a DashboardFragment.
                DashboardFragment dashboardFragment = (DashboardFragment) fragment;
                int defaultValue = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Only ACTION_DOWN opens search; moves and lifts fall through and are still
                // reported as consumed by the final return true.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((SearchBarLayout) dashboardFragment._$_findCachedViewById(R.id.create_account_search_bar_layout)).getX();
                    int width = ((SearchBarLayout) dashboardFragment._$_findCachedViewById(R.id.create_account_search_bar_layout)).getWidth() / 4;
                    // The search origin is the touch x and the vertical centre of the search bar.
                    // For a bar at y 100 with height 61, the centre is 100 + 61 / 2 = 130, because
                    // integer division drops the half before the int cast.
                    Integer centerY = (int) (((SearchBarLayout) dashboardFragment._$_findCachedViewById(R.id.create_account_search_bar_layout)).getY()
                            + ((SearchBarLayout) dashboardFragment._$_findCachedViewById(R.id.create_account_search_bar_layout)).getHeight() / 2);
                    dashboardFragment.openSearch(new Pair<>(Integer.valueOf((int) motionEvent.getX()), centerY), SearchConfig.DashboardSearchConfig.INSTANCE);
                }
                break;
            default:
                return ((BaseDialogFragment) fragment).onDialogTouch(motionEvent);
        }
        return true;
    }
}
