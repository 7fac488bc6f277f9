package androidx.collection;

/** Stand-in for androidx.collection.ArrayMap under its shipped name. */
public class b_2<K, V> extends ArrayMap<K, V> {
}
