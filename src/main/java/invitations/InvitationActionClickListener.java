/*
 * Button click handler for a received invitation row. Both the accept path and the cancel path
 * cast the listener to the invitations fragment and pass the item's user to that fragment's view
 * model. As a result, the listener given here must be an InvitationsFragment, or the cast throws
 * ClassCastException on click.
 */
package invitations;

import android.view.View;

import app.friends.ReceivedInvitationItem;
import runtime.Checks;
import listener.InvitationListener;

import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.domain.user.UserDomainModel;

/**
 * Click handler for a received invitation: action type 0 accepts it, any other type cancels it.
 */
public final class InvitationActionClickListener implements View.OnClickListener {

    /**
     * Fixed per button by the adapter: 0 on the accept button and 1 on the cancel button. Any
     * non-zero value falls through to cancel.
     */
    public final int actionType;
    public final InvitationListener listener;
    public final ReceivedInvitationItem item;

    public InvitationActionClickListener(InvitationListener listener, ReceivedInvitationItem item, int type) {
        this.actionType = type;
        this.listener =  listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Decided on every click from the stored type, so one class serves both buttons.
        switch (actionType) {
            case 0: {
                InvitationActionClickListener.acceptInvitation(this.listener, this.item, v);
                break;
            }
            default: {
                InvitationActionClickListener.cancelInvitation(this.listener, this.item, v);
                break;
            }
        }
    }

    public static final void cancelInvitation(InvitationListener listener, ReceivedInvitationItem item, View view) {
        Checks.checkNotNullParameter(listener, "$listener");
        Checks.checkNotNullParameter(item, "$item");
        // The cast to the concrete fragment is needed to reach its view model, and any other
        // InvitationListener implementation fails here.
        InvitationsFragment fragment = (InvitationsFragment) listener;
        UserDomainModel user = item.user;
        // Fails fast if the invitation has no user, before the view model is called.
        Checks.checkNotNullParameter(user, "user");
        fragment.getViewModel().cancelInvitationFromUser(user);
    }

    /**
     * Mirrors cancelInvitation step for step; only the view-model call differs.
     */
    public static final void acceptInvitation(InvitationListener listener, ReceivedInvitationItem item, View view) {
        Checks.checkNotNullParameter(listener, "$listener");
        Checks.checkNotNullParameter(item, "$item");
        InvitationsFragment fragment = (InvitationsFragment) listener;
        UserDomainModel user = item.user;
        Checks.checkNotNullParameter(user, "user");
        fragment.getViewModel().acceptInvitationFromUser(user);
    }

}
