package androidx.room;

/** Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under its shipped name. */
public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public b_2(RoomDatabase database) {
        super(database);
    }
}
