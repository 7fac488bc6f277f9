/*
 * When Room rebuilds the database destructively, this clears the preferences file opened here,
 * keeping only the first-launch key. It then hands control back to the base callback.
 */
package app.data.typetokens;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DestructiveMigrationCallback extends RoomDatabase.Callback {

    public final Context context;

    public DestructiveMigrationCallback(Context context) {
        this.context = context;
    }

    @Override // androidx.room.RoomDatabase.Callback
    public final void onDestructiveMigration(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Removals are only staged in the editor until commit, so the key set being iterated does
        // not change during the loop.
        Iterator<String> it = sharedPreferences.getAll().keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!Intrinsics.areEqual(next, "_preferences_is_first_launch")) {
                edit.remove(next);
            }
        }
        // commit writes synchronously, so the preferences are already cleared when Room continues.
        edit.commit();
        super.onDestructiveMigration(db);
    }
}
