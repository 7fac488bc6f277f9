package schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an item view with no binding of its own; its type is defaultType.
 */
public final class ScheduleBaseHolder extends RecyclerView.ViewHolder {

    public ScheduleBaseHolder(View itemView) {
        super(itemView);
    }

    public static final int defaultType = 0;
}
