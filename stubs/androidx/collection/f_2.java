package androidx.collection;

/** Stand-in for androidx.collection.LongSparseArray under its shipped name. */
public class f_2<E> extends LongSparseArray<E> {

    public f_2() {
        super();
    }

    public f_2(int initialCapacity) {
        super(initialCapacity);
    }
}
