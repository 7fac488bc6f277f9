// Stand-in for Play services' Preconditions under the name R8 merged it into (not served under this
// name): the thread checks that the merged Tasks.await in urlutil.e_2 runs first. The
// main-thread check is handed on to play-services-basement's Preconditions.
package checks;

import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

public final class DurationResult {

    private DurationResult() {
    }

    public static void checkNotMainThread(String message) {
        Preconditions.checkNotMainThread(message);
    }

    public static void checkNotHandlerThread() {
        Looper looper = Looper.myLooper();
        if (looper != null && "GoogleApiHandler".equals(looper.getThread().getName())) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
    }
}
