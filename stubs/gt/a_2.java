package gt;

import android.util.Log;

/** Stand-in for the debug logging facade shipped as gt.a_2: a(message) logs at debug level. */
public final class a_2 {

    private static final String TAG = "App";

    private a_2() {
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }
}
