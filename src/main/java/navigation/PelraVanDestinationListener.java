/*
 * Reacts to navigation changes for a PelraVanFragment and does work only when the new destination
 * is the pelraVanFragment screen. On arrival it clears the fragment's listenersAttached flag,
 * re-applies the view model's current filters, and shows or hides the toolbar info button
 * depending on whether onboarding is visible.
 */
package navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar;
import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

public final class PelraVanDestinationListener implements NavController.OnDestinationChangedListener {
    public final PelraVanFragment fragment;

    public PelraVanDestinationListener(PelraVanFragment pelraVanFragment) {
        this.fragment = pelraVanFragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        int defaultTab = PelraVanFragment.DEFAULT_TAB;
        PelraVanFragment pelraVanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(pelraVanFragment, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Every other destination is ignored, so leaving the screen changes nothing here.
        if (destination.getId() == R.id.pelraVanFragment) {
            // The flag is reset on every return to this destination, not only the first.
            pelraVanFragment.listenersAttached.set(false);
            // Passes whatever the filters LiveData holds right now, which is null if no value has
            // ever been set.
            pelraVanFragment.onFiltersUpdate((List) pelraVanFragment.getPelraVanViewModel().getFiltersLiveData().getValue());
            if (pelraVanFragment.getPelraVanComponentInfo().getOnboardingVisible()) {
                Activity activity = pelraVanFragment.getActivity();
                // A fragment with no activity, or an activity with no main_toolbar view, yields
                // null, and the button is then left as it was.
                MeetingAppBar meetingAppBar = activity != null ? (MeetingAppBar) activity.findViewById(R.id.main_toolbar) : null;
                if (meetingAppBar != null) {
                    meetingAppBar.showInfoButton();
                }
            } else {
                Activity activity2 = pelraVanFragment.getActivity();
                MeetingAppBar meetingAppBar2 = activity2 != null ? (MeetingAppBar) activity2.findViewById(R.id.main_toolbar) : null;
                if (meetingAppBar2 != null) {
                    meetingAppBar2.hideInfoButton();
                }
            }
        }
    }
}
