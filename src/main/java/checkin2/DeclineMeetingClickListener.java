/*
 * Forwards a tap on an event row to a three-argument callback with the event, the row view and the
 * transition name of the card inside the row, so the callee can match that card.
 */
package checkin2;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function3;

/**
 * Click listener shared by the event list rows (kinds 3 to 6); each hands the event, its row and the row
 * card's transition name to the listener.
 */
public final class DeclineMeetingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final EventDomainModel event;
    public final View view;

    public DeclineMeetingClickListener(Function3 listener, EventDomainModel event, View view, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.event = event;
        this.view = view;
    }

    /**
     * The holder's itemView becomes the row, so the card lookup in onClick searches the whole
     * item.
     */
    public DeclineMeetingClickListener(Function3 listener, EventDomainModel event, RecyclerView.ViewHolder holder, int kind) {
        this(listener, event, holder.itemView, kind);
    }

    public DeclineMeetingClickListener(View view, Function3 listener, EventDomainModel event, int kind) {
        this(listener, event, view, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View clicked) {
        // The tapped view is ignored: the card is found under the stored row, whichever child was
        // clicked.
        View card = this.view.findViewById(R.id.event_view_holder_container);
        ((Function3) this.listener).invoke(this.event, this.view, ViewCompat.getTransitionName(card));
    }
}
