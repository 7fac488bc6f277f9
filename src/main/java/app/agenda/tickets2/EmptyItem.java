package app.agenda.tickets2;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Item shown when there are no tickets to list.
 */
public final class EmptyItem extends p3_2 {
    public EmptyItem(View itemView) {
        super(itemView);
    }
}
