/*
 * Shows attendee rows in a RecyclerView list of PersonListItem values, which ITEM_CALLBACK
 * compares. onCreateViewHolder inflates item_person into a PersonViewHolder. Both onBindViewHolder
 * overloads pass four things to that holder's bind: the item at the position, the click handler,
 * the enabled flag and the optional secondary handler. These three settings are fixed at
 * construction and shared by every row.
 */
package app.attendees2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ItemDiffCallback;

import app.navigation.NavigationHelpers;

import com.quaderel.app.common.adapters.person.PersonViewHolder;

import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import people.PersonListItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class AttendeesAdapter extends ListAdapter {
	/**
	 * This one static instance is shared by every adapter and passed to the ListAdapter
	 * superclass, which uses it to diff submitted lists.
	 */
	public static final ItemDiffCallback ITEM_CALLBACK = new ItemDiffCallback(7);
	public final Function1 onClickListener;

	public final boolean isEnabled;

	public final Function1 onSecondaryClickListener;

	/**
	 * onClickListener must be non-null or the check throws. onSecondaryClickListener may be null
	 * and is handed to bind as it is.
	 */
	public AttendeesAdapter(@NotNull Function1 onClickListener, boolean isEnabled, @Nullable Function1 onSecondaryClickListener) {
		super(ITEM_CALLBACK);
		Intrinsics.checkNotNullParameter(onClickListener, "_onClickListener");
		this.onClickListener = onClickListener;
		this.isEnabled = isEnabled;
		this.onSecondaryClickListener = onSecondaryClickListener;
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PersonListItem personItem;
		boolean isEnabled;
		Function1 onClickListener;

		Function1 onSecondaryClickListener;
		Intrinsics.checkNotNullParameter(holder, "holder");
		PersonViewHolder personViewHolder =  (PersonViewHolder) holder;
		// A null item at the position leaves the holder as it was, with nothing bound.
		if((personItem = (PersonListItem) this.getItem(position)) != null) {
			PersonListItem item = personItem;
			onClickListener = this.onClickListener;
			isEnabled = this.isEnabled;
			onSecondaryClickListener = this.onSecondaryClickListener;
			personViewHolder.bind(item, onClickListener, isEnabled, onSecondaryClickListener);
		}
	}

	@NotNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return new PersonViewHolder(NavigationHelpers.inflate(parent, R.layout.item_person, parent, false,
				"from(parent.context)\n   \u2026em_person, parent, false)"));
	}

	/**
	 * The payloads are null-checked but never read. A partial update therefore rebinds the whole
	 * row, the same way as the two-argument overload.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NotNull List payloads) {
		PersonListItem personItem;
		boolean isEnabled;
		Function1 onClickListener;

		Function1 onSecondaryClickListener;
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(payloads, "payloads");
		PersonViewHolder personViewHolder =  (PersonViewHolder) holder;
		if((personItem = (PersonListItem) this.getItem(position)) != null) {
			PersonListItem item = personItem;
			onClickListener = this.onClickListener;
			isEnabled = this.isEnabled;
			onSecondaryClickListener = this.onSecondaryClickListener;
			personViewHolder.bind(item, onClickListener, isEnabled, onSecondaryClickListener);
		}
	}
}
