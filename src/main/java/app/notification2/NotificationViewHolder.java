/*
 * View holder for a notification row that looks up its icon, title, subtitle and date views once
 * in the constructor. Binding code can then set them on reuse without repeated lookups.
 */
package app.notification2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView dateTextView;
    public final ImageView iconImageView;
    /**
     * The bound notification's id (NotificationsAdapter sets it); null until a row is bound.
     */
    public Integer position;

    public NotificationViewHolder(View view) {
        super(view);
        // If the layout lacks one of these ids, the field is left null. A view of a different type
        // at that id makes the cast throw ClassCastException when the holder is constructed.
        this.iconImageView = (ImageView) view.findViewById(R.id.notification_icon_image_view);
        this.titleTextView = (TextView) view.findViewById(R.id.notification_title);
        this.subtitleTextView = (TextView) view.findViewById(R.id.notification_subtitle_text_view);
        this.dateTextView = (TextView) view.findViewById(R.id.notification_date_text_view);
    }
}
