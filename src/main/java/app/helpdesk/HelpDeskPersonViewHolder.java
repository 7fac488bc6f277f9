/*
 * Holds one inflated help desk row view with no extra state. VIEW_TYPE is 0.
 */
package app.helpdesk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HelpDeskPersonViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    protected HelpDeskPersonViewHolder(View view) {
        super(view);
    }
}
