/*
 * Forwards check changes of a CompoundButton to an RxJava Observer until disposed, and disposal
 * removes the button's listener.
 */
package app.view.events;

import android.widget.CompoundButton;

import io.reactivex.Observer;

import io.reactivex.android.MainThreadDisposable;

public final class CheckedChangeListener extends MainThreadDisposable implements CompoundButton.OnCheckedChangeListener {
	public final CompoundButton button;

	public final Observer observer;

	public CheckedChangeListener(CompoundButton button, Observer observer) {
		this.button = button;
		this.observer = observer;
	}

	@Override
	public final void onDispose() {
		// Setting the listener to null clears whatever listener the button holds, not only this
		// one.
		this.button.setOnCheckedChangeListener(null);
	}

	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Changes that arrive after disposal are dropped.
		if(!this.isDisposed())
			this.observer.onNext(isChecked);
	}
}
