/*
 * Builds, at class load, an array indexed by EventListType ordinal that numbers four of its
 * constants 1 to 4.
 */
package app.ui.eventlist;

import com.quaderel.app.ui.widget.eventlist.EventListType;

/** Ordinal lookup table for switching over EventListType. */
public abstract class EventListTypeMapping {
    public static final int[] $SwitchMap$com$quaderel$app$ui$widget$eventlist$EventListType;

    static {
        // Sized to the current enum, so constants not listed keep 0. Each try lets a constant
        // absent from the enum be skipped instead of failing class initialisation. For example,
        // the slot at FEATURED_EVENTS.ordinal() holds 4.
        int[] mapping = new int[EventListType.values().length];
        try {
            mapping[EventListType.PAGINATED_EVENTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventListType.MY_EVENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventListType.EVENTS_NEAR_YOU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventListType.FEATURED_EVENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$app$ui$widget$eventlist$EventListType = mapping;
    }
}
