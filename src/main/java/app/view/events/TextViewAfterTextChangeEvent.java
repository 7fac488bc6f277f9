/*
 * Value object pairing a TextView with its Editable after a text change, compared and hashed by
 * both.
 */
package app.view.events;

import android.text.Editable;
import android.widget.TextView;

public final class TextViewAfterTextChangeEvent {
	public final TextView view;

	public final Editable editable;

	public TextViewAfterTextChangeEvent(TextView view, Editable editable) {
		// view is required, and a null view throws NullPointerException; editable may be null.
		if(view == null)
			throw new NullPointerException("Null view");

		this.view = view;
		this.editable = editable;
	}

	public final boolean equals(Object o) {
		if(o == this)
			return true;

		if(o instanceof TextViewAfterTextChangeEvent) {
			TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent)o;
			// Two events with equal views and null editables are equal.
			return this.view.equals(textViewAfterTextChangeEvent.view) && (this.editable == null ? textViewAfterTextChangeEvent.editable == null : this.editable.equals(textViewAfterTextChangeEvent.editable));
		}

		return false;
	}

	public final int hashCode() {
		// A null editable contributes 0. The multiplication may overflow and wrap, and equal
		// events still get equal hashes.
		return (this.view.hashCode() ^ 0xF4243) * 1000003 ^ (this.editable == null ? 0 : this.editable.hashCode());
	}

	public final String toString() {
		return "TextViewAfterTextChangeEvent{view=" + this.view + ", editable=" + this.editable + "}";
	}
}
