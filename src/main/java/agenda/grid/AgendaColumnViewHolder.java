/*
 * Holds one agenda column view and a SessionAgendaAdapter created once per holder from the event
 * colours and the two session callbacks.
 */
package agenda.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.model.EventColorsDomainModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgendaColumnViewHolder extends RecyclerView.ViewHolder {
    public final SessionAgendaAdapter columnAdapter;

    public AgendaColumnViewHolder(View view, Function1 onSessionClickListener, Function2 onSessionSelectionChangeListener, EventColorsDomainModel eventColors) {
        super(view);
        Intrinsics.checkNotNullParameter(onSessionClickListener, "onSessionClickListener");
        Intrinsics.checkNotNullParameter(onSessionSelectionChangeListener, "onSessionSelectionChangeListener");
        Intrinsics.checkNotNullParameter(eventColors, "eventColors");

        // The adapter is built once here, so each bind by the grid adapter only replaces its
        // session list and reattaches it to the column recycler.
        this.columnAdapter = new SessionAgendaAdapter(eventColors, onSessionClickListener, onSessionSelectionChangeListener);
    }
}
