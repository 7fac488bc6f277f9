/*
 * Bridges a View's clicks into an RxJava Observer, emitting one Notification item per click until
 * it is disposed, and then removes the listener.
 */
package app.view;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewClickObserver extends MainThreadDisposable implements View.OnClickListener {
    public final View view;
    public final Observer observer;

    public ViewClickObserver(View view, Observer observer) {
        this.view = view;
        this.observer = observer;
    }

    // Detaches the click listener when disposed.
    @Override
    public final void onDispose() {
        this.view.setOnClickListener(null);
    }

    @Override
    public final void onClick(View v) {
        // Guards against clicks that arrive after disposal but before the listener is removed, so
        // that no item reaches the observer after it has been disposed.
        if (!isDisposed()) {
            this.observer.onNext(Notification.INSTANCE);
        }
    }
}
