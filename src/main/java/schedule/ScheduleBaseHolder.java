package schedule;

import androidx.recyclerview.widget.p3_2;

/**
 * Holder with no item view of its own; its type is defaultType.
 */
public final class ScheduleBaseHolder extends p3_2 {

    protected ScheduleBaseHolder() {
        super(null);
    }

    public static final int defaultType = 0;
}
