/*
 * Holds a header item view and the tag callbacks it was created with, and rejects null callbacks
 * at construction; the error message names the parameter _callbacks.
 */
package agenda.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ui.GeneralScheduleRef;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int HEADER_TYPE = 0;

    public final GeneralScheduleRef callbacks;

    public AgendaHeaderViewHolder(View view, GeneralScheduleRef callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(callbacks, "_callbacks");

        this.callbacks = callbacks;
    }
}
