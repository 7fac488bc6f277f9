package androidx.room.util;

import android.database.Cursor;

/** Stand-in for androidx.room.util.CursorUtil under its shipped name; hands on to it. */
public final class b_2 {

    private b_2() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
