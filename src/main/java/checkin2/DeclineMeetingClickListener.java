package checkin2;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function3;

/**
 * Click listener shared by the event list rows; kind 6 hands the event, its row and the row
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

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View clicked) {
        View card = this.view.findViewById(R.id.event_view_holder_container);
        ((Function3) this.listener).invoke(this.event, this.view, ViewCompat.getTransitionName(card));
    }
}
