/*
 * Compares by intValue(), so Long or Double ids are narrowed to int first. Integer.compare avoids
 * the overflow that subtraction could give.
 */
package comparators;

import java.util.Comparator;

/** Orders event ids from the lowest up. */
public final class EventIdComparator implements Comparator<Number> {

    public static final EventIdComparator INSTANCE = new EventIdComparator();

    @Override
    public int compare(Number first, Number second) {
        return Integer.compare(first.intValue(), second.intValue());
    }
}
