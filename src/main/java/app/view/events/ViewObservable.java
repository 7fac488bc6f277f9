package app.view.events;

import android.widget.CompoundButton;
import android.widget.TextView;

import io.reactivex.Observer;

import ir.c_2;

import v0.g_2;

/**
 * An observable that upon subscription adds a text changed or on check changed listener to the given TextView
 * and delegates the text changes, or the check changes, to the given Observer
 *
 * @property view View on which we wish to listen for text or check changes
 * @property type 0 for after-text-change events, 1 for text changes, any other value for check changes
 */
public final class ViewObservable extends c_2 {
	public final TextView view;
	public final int type;

	public ViewObservable(TextView view, int type) {
		this.type = type;
		this.view = view;
	}

	@Override
	protected boolean emitsInitialValue() {
		return this.type == 0;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void subscribeActual(Observer observer) {
		// Types 0 and 1 attach a text watcher; every other type treats the view as a
		// CompoundButton.
		switch(this.type) {
			case 0: {
				TextChangeListener textChangeListener = new TextChangeListener(this.view, observer, 0);
				// onSubscribe runs before the listener is attached, so the observer holds the
				// disposable before any event can arrive.
				observer.onSubscribe(textChangeListener);
				this.view.addTextChangedListener(textChangeListener);
				// Like RxBinding's stream, the text the view holds now is the first event, so a form
				// is checked as soon as it is observed, before anything is typed.
				observer.onNext(new TextViewAfterTextChangeEvent(this.view, this.view.getEditableText()));
				break;
			}
			case 1: {
				TextChangeListener textChangeListener = new TextChangeListener(this.view, observer, 1);
				observer.onSubscribe(textChangeListener);
				this.view.addTextChangedListener(textChangeListener);
				break;
			}
			default: {
				// The check-change path subscribes only when checkMainThread passes; otherwise no
				// listener is attached.
				if(g_2.checkMainThread(observer)) {
					// A view that is not a CompoundButton throws ClassCastException here.
					CompoundButton compoundButton = (CompoundButton)this.view;
					CheckedChangeListener checkedChangeListener = new CheckedChangeListener(compoundButton, observer);
					observer.onSubscribe(checkedChangeListener);
					compoundButton.setOnCheckedChangeListener(checkedChangeListener);
				}
			}
		}
	}
}
