package app.view.events;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

import io.reactivex.android.MainThreadDisposable;

/**
 * An AbstractDisposable implementation that listens for text changes
 * on some Android TextView and notifies the given Observer of these changes
 *
 * @property view View on which we wish to listen for text changes
 * @property observer The Observer that will be notified of the text changes
 * @property type 0 emits a TextViewAfterTextChangeEvent after each change, any other value emits the changed text
 *                while not disposed
 */
public final class TextChangeListener extends MainThreadDisposable implements TextWatcher {
	public final int type;

	public final TextView view;

	public final Observer observer;

	public TextChangeListener(TextView view, Observer observer, int type) {
		this.type = type;
		this.view = view;
		this.observer = observer;
	}

    @Override
    public final void onDispose() {
		// Both branches detach the same watcher; the type makes no difference on disposal.
		switch(this.type) {
			case 0: {
				this.view.removeTextChangedListener(this);
				break;
			}
			default: {
				this.view.removeTextChangedListener(this);
			}
		}
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @SuppressWarnings("unchecked")
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Type 0 reports only in afterTextChanged, so this callback does nothing for it.
		switch(this.type) {
			case 0: {
				return;
			}
			default: {
				// Changes arriving after disposal are not forwarded.
				if(!this.isDisposed()) {
					this.observer.onNext(charSequence);
				}
			}
		}
	}

    @SuppressWarnings("unchecked")
	public void afterTextChanged(Editable e) {
		// Only type 0 emits here, and it does so without checking isDisposed, so an event can
		// still reach the observer after disposal until the watcher is removed.
		switch(this.type) {
			case 0: {
				TextViewAfterTextChangeEvent afterTextChangeEvent = new TextViewAfterTextChangeEvent(this.view, e);
				this.observer.onNext(afterTextChangeEvent);
			}
		}
	}
}
