package androidx.core.provider;

import java.util.Comparator;
import java.util.Map;

/**
 * Stand-in for an R8 lambda group of comparators a crash-reporting library shipped under this
 * name; id 4 orders the report's custom attributes by key.
 */
public final class e_2 implements Comparator<Object> {
    public final int id;

    public e_2(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((String) ((Map.Entry<?, ?>) a).getKey()).compareTo((String) ((Map.Entry<?, ?>) b).getKey());
    }
}
