package app.agenda.tickets2;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Header row in the ticket list; it takes no data.
 */
public final class HeaderItem extends p3_2 {

    public static final int LAYOUT = 0;

    public HeaderItem(View itemView) {
        super(itemView);
    }
}
