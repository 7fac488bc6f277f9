/*
 * One click listener class serving three actions on a SessionDescriptionFragment for a given
 * parent session, chosen by clickType at construction. Case 0 opens the nested session, and the
 * other cases pass the session and the fragment's eventId nav argument to the view model's
 * handleSessionSelection.
 */
package session.navigation;

import android.view.View;

import app.agenda2.AgendaSessionDomainModel;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionClickListener implements View.OnClickListener {

    public final int clickType;

    public final SessionDescriptionFragment fragment;

    public final AgendaSessionDomainModel parentSession;

    public SessionClickListener(SessionDescriptionFragment sessionDescriptionFragment, AgendaSessionDomainModel agendaSessionDomainModel, int clickType) {
        this.clickType = clickType;
        this.fragment = sessionDescriptionFragment;
        this.parentSession = agendaSessionDomainModel;
    }

    @Override
    public final void onClick(View view) {
        AgendaSessionDomainModel agendaSessionDomainModel = this.parentSession;
        SessionDescriptionFragment sessionDescriptionFragment = this.fragment;
        // clickType 1 passes true; every other value except 0, such as 2 or 7, falls to default
        // and passes false.
        switch (this.clickType) {
            case 0: {
                int i = SessionDescriptionFragment.SCHEDULE_NO_VALUE;
                Intrinsics.checkNotNullParameter(sessionDescriptionFragment, "this$0");
                Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "$parentSession");
                // Only this branch also passes parentSession through the null check before using
                // it.
                sessionDescriptionFragment.navigateToNestedSession(agendaSessionDomainModel, true);
                break;
            }
            case 1: {
                int i = SessionDescriptionFragment.SCHEDULE_NO_VALUE;
                Intrinsics.checkNotNullParameter(sessionDescriptionFragment, "this$0");
                // eventId is read from the fragment's nav args at click time, not when the
                // listener is built.
                sessionDescriptionFragment.get_sessionViewModel().handleSessionSelection(sessionDescriptionFragment.getNavArgs().eventId, agendaSessionDomainModel, true);
                break;
            }
            default: {
                int i = SessionDescriptionFragment.SCHEDULE_NO_VALUE;
                Intrinsics.checkNotNullParameter(sessionDescriptionFragment, "this$0");
                sessionDescriptionFragment.get_sessionViewModel().handleSessionSelection(sessionDescriptionFragment.getNavArgs().eventId, agendaSessionDomainModel, false);
                break;
            }
        }
    }
}
