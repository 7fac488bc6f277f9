package v0;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.view.events.ViewObservable;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Statics that R8 merged into one class: the app's after-text-change stream of a text view
 * (afterTextChangeEvents), RxBinding's main-thread check (checkMainThread) and the support-fragment
 * injection (inject).
 */
public final class g_2 {

    private g_2() {
    }

    /** The after-text-change events of the view, as TextViewAfterTextChangeEvent items. */
    public static ViewObservable afterTextChangeEvents(TextView view) {
        return new ViewObservable(view, 0);
    }

    /**
     * True on the main thread; elsewhere the observer is given a disposed subscription and an
     * IllegalStateException, and false is returned.
     */
    public static boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }

    /** Injects the fragment's members through the nearest support-fragment injector. */
    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
