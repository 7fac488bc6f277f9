/*
 * Handles clicks on two controls of AdminPanelFragment, with kind choosing the control. Both
 * branches read the component from the fragment's navigation args and navigate through
 * navigateSafelyFromFragmentOf. Kind 0 wraps only the component's eventId in a
 * CheckInUserSourceDomainModel.Event for the check-in destination. Any other kind passes the whole
 * component to the agenda check-in destination.
 */
package app.navigation;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class AdminPanelClickListener implements View.OnClickListener {

    public final int kind;
    public final AdminPanelFragment fragment;

    public AdminPanelClickListener(AdminPanelFragment adminPanelFragment, int kind) {
        this.kind = kind;
        this.fragment = adminPanelFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdminPanelFragment adminPanelFragment = this.fragment;
        // Kind 0 opens the event check-in, any other kind opens the agenda check-in.
        switch (kind) {
            case 0: {
                int initialIndex = AdminPanelFragment.INITIAL_INDEX;
                // Fails at once if the listener was built with a null fragment, before getNavArgs
                // would be reached.
                Intrinsics.checkNotNullParameter(adminPanelFragment, "this$0");
                // Only eventId is carried forward here; the rest of the component is not passed to
                // the check-in screen.
                ActionAdminPanelFragmentToCheckInFragment directions = new ActionAdminPanelFragmentToCheckInFragment(new CheckInUserSourceDomainModel.Event(adminPanelFragment.getNavArgs().component.eventId));
                UiExtensionsKt.navigateSafelyFromFragmentOf(adminPanelFragment, directions);
                return;
            }
            default: {
                int initialIndex = AdminPanelFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(adminPanelFragment, "this$0");
                ComponentDomainModel component = adminPanelFragment.getNavArgs().component;
                // The component comes from getNavArgs, so navigating here requires the fragment to
                // have been opened with a "component" argument.
                Intrinsics.checkNotNullParameter(component, "component");
                UiExtensionsKt.navigateSafelyFromFragmentOf(adminPanelFragment, new ActionAdminPanelFragmentToAgendaCheckInFragment(component));
                return;
            }
        }
    }
}
