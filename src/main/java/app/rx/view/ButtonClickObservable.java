/*
 * An RxJava Observable whose behaviour is chosen by the constructor used. Kind 0 hands each
 * subscriber straight to a wrapped view observable. Kind 1 emits clicks of a Material button: once
 * g_2.checkMainThread(observer) returns true, it creates a click observer, gives it to the
 * subscriber as its disposable and then installs it as the button's click listener.
 */
package app.rx.view;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.view.events.ViewObservable;

import ir.c_2;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.view.ViewClickObserver;

import v0.g_2;

public final class ButtonClickObservable extends Observable<Object> {
    // 0: forwards to the wrapped source, 1: emits clicks of the wrapped button
    public final int kind;
    public final Object source;

    public ButtonClickObservable(ViewObservable source) {
        this.kind = 0;
        this.source = source;
    }

    public ButtonClickObservable(MaterialButton source) {
        this.kind = 1;
        this.source = source;
    }

    @Override
    protected final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                ((c_2) this.source).subscribe(observer);
                return;
            default:
                // When the check returns false, no listener is attached and onSubscribe is not
                // called here.
                if (g_2.checkMainThread(observer)) {
                    View view = (View) this.source;
                    ViewClickObserver viewClickObserver = new ViewClickObserver(view, observer);
                    // onSubscribe comes before setOnClickListener so the subscriber holds the
                    // disposable before any click can reach it.
                    observer.onSubscribe(viewClickObserver);
                    view.setOnClickListener(viewClickObserver);
                }
        }
    }
}
