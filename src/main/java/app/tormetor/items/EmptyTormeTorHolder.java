package app.tormetor.items;

import android.view.View;

import com.quaderel.domain.tormetor.model.TormeTorDomainModel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds with a null item view, so the holder has no view to bind.
 */
public final class EmptyTormeTorHolder extends RecyclerView.ViewHolder {
    public EmptyTormeTorHolder(View itemView) {
        super(itemView);
    }

    /** The holder has no view to fill (see above), so binding a lead leaves the row as it is. */
    public final void bind(TormeTorDomainModel lead, TormeTorListener listener) {
    }
}
