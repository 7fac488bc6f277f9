package logging

import android.util.Log

/** Reports errors the app recovers from. */
object Logger {

    @JvmStatic
    fun reportError() {
        Log.w("MeetingApp", "Recovered from an error", Throwable())
    }
}
