package androidx.core.provider;

import java.util.Comparator;
import java.util.Map;

/**
 * R8 lambda group of comparators, picked by id. Id 4 (the only one built) orders a crash report's
 * custom attributes by key.
 */
public final class EntryKeyComparator implements Comparator<Object> {
    public final int id;

    public EntryKeyComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((String) ((Map.Entry<?, ?>) a).getKey()).compareTo((String) ((Map.Entry<?, ?>) b).getKey());
    }
}
