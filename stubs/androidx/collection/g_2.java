package androidx.collection;

/** Stand-in for androidx.collection.LruCache under its shipped name. */
public class g_2<K, V> extends LruCache<K, V> {

    public g_2(int maxSize) {
        super(maxSize);
    }
}
