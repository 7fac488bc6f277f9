/*
 * Routes clicks from a PelraVanPendingFragment using the action number given at construction.
 * Action 0 opens person selection for the fragment's component, and any other value makes the
 * fragment's view model reload meetings.
 */
package navigation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

public final class PendingFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final PelraVanPendingFragment fragment;

    public PendingFragmentClickListener(PelraVanPendingFragment pelraVanPendingFragment, int action) {
        this.action = action;
        this.fragment = pelraVanPendingFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PelraVanPendingFragment pelraVanPendingFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultCode = PelraVanPendingFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(pelraVanPendingFragment, "this$0");
                ComponentDomainModel componentDomainModelPelraVan = pelraVanPendingFragment.getNavArgs().component;
                // The Attendees source takes the event id and the id of the component from the
                // fragment's navigation arguments, which are read again at each click.
                PelraVanPersonSourceDomainModel.Attendees attendees = new PelraVanPersonSourceDomainModel.Attendees(pelraVanPendingFragment.getNavArgs().component.eventId, pelraVanPendingFragment.getNavArgs().component.id);
                Intrinsics.checkNotNullParameter(componentDomainModelPelraVan, "component");
                // Uses the same direction class as person selection on the accepted screen, so
                // both screens pass the component and the attendee source in one shape.
                UiExtensionsKt.navigateSafelyFromFragment(pelraVanPendingFragment, new ActionPelraVanToChoosePerson(componentDomainModelPelraVan, attendees), null, null);
                break;
            }
            default: {
                int defaultCode = PelraVanPendingFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(pelraVanPendingFragment, "this$0");
                // Every action other than 0 ends here, so an unexpected number triggers a reload
                // rather than a failure.
                pelraVanPendingFragment.getPelraVanViewModel().loadMeetings(true);
                break;
            }
        }
    }
}
