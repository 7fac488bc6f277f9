package androidx.navigation;

import android.view.View;

import agenda.grid.AgendaHeaderViewHolder;

import com.quaderel.app.ui.event.agenda.generalschedule.ShowGridColumnFunction;

/**
 * R8 lambda group of click listeners (holder, position). The only one built is the agenda grid's
 * header cell: a click shows that cell's column, moving the column pager and the header pager
 * together.
 */
public final class AgendaHeaderClickListener implements View.OnClickListener {
    public final Object holder;
    public final int position;

    public AgendaHeaderClickListener(Object holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AgendaHeaderViewHolder headerViewHolder = (AgendaHeaderViewHolder) holder;
        new ShowGridColumnFunction(headerViewHolder.callbacks.fragment).invoke(position);
    }
}
