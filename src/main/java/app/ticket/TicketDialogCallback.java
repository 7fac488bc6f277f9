/*
 * A Picasso image-load callback that asks the ticket dialog to observe its scroll view layout,
 * whether the load succeeds or fails.
 */
package app.ticket;

import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.squareup.picasso.Callback;

public final class TicketDialogCallback implements Callback {
    /**
     * Only chooses a switch branch; every branch in both callbacks makes the same call, so the
     * value does not change behavior.
     */
    public final int index;
    public final TicketDialog dialog;

    public TicketDialogCallback(TicketDialog ticketDialog, int index) {
        this.index = index;
        this.dialog = ticketDialog;
    }

    @Override
    public final void onError(Exception e) {
        TicketDialog dialog = this.dialog;
        switch (this.index) {
            case 0:
                TicketDialog.observeScrollViewLayout(dialog);
                return;
            default:
                TicketDialog.observeScrollViewLayout(dialog);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        TicketDialog dialog = this.dialog;
        switch (this.index) {
            case 0:
                TicketDialog.observeScrollViewLayout(dialog);
                return;
            default:
                TicketDialog.observeScrollViewLayout(dialog);
                return;
        }
    }
}
