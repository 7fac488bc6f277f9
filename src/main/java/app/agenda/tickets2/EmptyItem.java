package app.agenda.tickets2;

import androidx.recyclerview.widget.p3_2;

/**
 * Item shown when there are no tickets to list.
 */
public final class EmptyItem extends p3_2 {
    protected EmptyItem() {
        super(null);
    }
}
