/*
 * Forwards a click to a stored callback together with a stored agenda session. The kind value
 * selects one of three branches, but all of them, including the default for any kind other than 0
 * or 1, run the same null checks and pass the same session. The kind therefore never changes the
 * result.
 */
package agenda.grid;

import android.view.View;

import app.agenda2.AgendaSessionDomainModel;
import app.ui.recycler.ListPlaceholder;
import com.quaderel.app.ui.widget.session.SessionViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionClickListener implements View.OnClickListener {

    /**
     * Only selects the branch. Any int is accepted, and unknown values use the default branch.
     */
    public final int kind;

    public final Function1 onSessionClickListener;

    public final AgendaSessionDomainModel session;

    public SessionClickListener(Function1 function1, AgendaSessionDomainModel agendaSessionDomainModel, int i) {
        this.kind = i;
        this.onSessionClickListener = function1;
        this.session = agendaSessionDomainModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Function1 function1 = this.onSessionClickListener;
        AgendaSessionDomainModel agendaSessionDomainModel = this.session;
        // In every branch, a null callback or a null session throws before the callback is
        // invoked.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onSessionClickListener");
                Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "$agendaSession");
                function1.invoke(agendaSessionDomainModel);
                return;
            case 1:
                int placeholderKind = ListPlaceholder.KIND;
                Intrinsics.checkNotNullParameter(function1, "$onSessionClickListener");
                Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "$session");
                function1.invoke(agendaSessionDomainModel);
                return;
            default:
                int defaultValue = SessionViewHolder.DEFAULT;
                Intrinsics.checkNotNullParameter(function1, "$onSessionClickListener");
                Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "$session");
                function1.invoke(agendaSessionDomainModel);
                return;
        }
    }
}
