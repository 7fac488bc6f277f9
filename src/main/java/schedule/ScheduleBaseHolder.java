package schedule;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Holder of an item view with no binding of its own; its type is defaultType.
 */
public final class ScheduleBaseHolder extends p3_2 {

    public ScheduleBaseHolder(View itemView) {
        super(itemView);
    }

    public static final int defaultType = 0;
}
