package n;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

/** Stand-in for androidx.core.os.UserManagerCompat under its shipped name; hands on to it. */
public final class x_2 {

    private x_2() {
    }

    public static boolean isUserUnlocked(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
