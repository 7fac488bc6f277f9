package session.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one attendee's photo (or initials) in a session's attendee strip. */
public final class UserPhotoViewHolder extends RecyclerView.ViewHolder {
    public UserPhotoViewHolder(View itemView) {
        super(itemView);
    }
}
