/*
 * Routes clicks from a PelraVanAcceptedFragment, and the action number given at construction picks
 * the response on every click. Action 0 navigates to the global availability destination, action 1
 * opens person selection for the fragment's component, and any other value makes the fragment's
 * view model reload meetings.
 */
package navigation;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.navigation.actions.NavigationIds;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.viamedica.R;

public final class AcceptedFragmentClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so one fragment can hand out several listeners that differ
     * only in this number.
     */
    public final int action;
    public final PelraVanAcceptedFragment fragment;

    public AcceptedFragmentClickListener(PelraVanAcceptedFragment pelraVanAcceptedFragment, int action) {
        this.action = action;
        this.fragment = pelraVanAcceptedFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PelraVanAcceptedFragment pelraVanAcceptedFragment = this.fragment;
        switch (action) {
            case 0: {
                int stable = PelraVanAcceptedFragment.ZERO;
                Intrinsics.checkNotNullParameter(pelraVanAcceptedFragment, "this$0");
                int navigationStable = NavigationIds.$stable;
                // ActionOnlyNavDirections carries just the destination id and no arguments, so the
                // availability screen receives nothing from this fragment.
                UiExtensionsKt.navigateSafelyFromFragment(pelraVanAcceptedFragment, new ActionOnlyNavDirections(R.id.action_global_availabilityFragment), null, null);
                break;
            }
            case 1: {
                int stable = PelraVanAcceptedFragment.ZERO;
                Intrinsics.checkNotNullParameter(pelraVanAcceptedFragment, "this$0");
                ComponentDomainModel componentDomainModelPelraVan = pelraVanAcceptedFragment.getNavArgs().component;
                // The Attendees source pairs the component's event id with the component id, and
                // both are read from the fragment's navigation arguments at click time.
                PelraVanPersonSourceDomainModel.Attendees attendees = new PelraVanPersonSourceDomainModel.Attendees(pelraVanAcceptedFragment.getNavArgs().component.eventId, pelraVanAcceptedFragment.getNavArgs().component.id);
                Intrinsics.checkNotNullParameter(componentDomainModelPelraVan, "component");
                UiExtensionsKt.navigateSafelyFromFragment(pelraVanAcceptedFragment, new ActionPelraVanToChoosePerson(componentDomainModelPelraVan, attendees), null, null);
                break;
            }
            default: {
                int stable = PelraVanAcceptedFragment.ZERO;
                Intrinsics.checkNotNullParameter(pelraVanAcceptedFragment, "this$0");
                // Any action other than 0 or 1 ends up here, so an out-of-range number triggers a
                // reload instead of failing.
                pelraVanAcceptedFragment.get_pelraVanViewModel().loadMeetings(true);
                break;
            }
        }
    }
}
