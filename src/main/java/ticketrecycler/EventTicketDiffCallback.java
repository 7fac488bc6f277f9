package ticketrecycler;

import androidx.recyclerview.widget.DiffUtil;

import app.tickets.ContactItem;

/**
 * Diffs the event ticket rows: a row stands for one event, and it is rebound when anything of the
 * event or its tickets changed.
 */
public final class EventTicketDiffCallback extends DiffUtil.ItemCallback<ContactItem> {

    // Kind the callers pass; every kind diffs the same way.
    public final int kind;

    public EventTicketDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(ContactItem oldItem, ContactItem newItem) {
        return oldItem.event.id == newItem.event.id;
    }

    @Override
    public boolean areContentsTheSame(ContactItem oldItem, ContactItem newItem) {
        return oldItem.equals(newItem);
    }
}
