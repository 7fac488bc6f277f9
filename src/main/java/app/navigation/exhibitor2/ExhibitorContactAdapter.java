/*
 * Lists an exhibitor's contacts in a RecyclerView, one inflated contact row per entry of the given
 * list. Binding looks at the runtime type of each entry: a PersonItem or a UserItem is bound into
 * the row's person view. A ContactClickListener is then attached whose kind, 0 for a person and 1
 * for a user, tells it how to cast the item and where to navigate. The host fragment is kept and
 * handed to each listener.
 */
package app.navigation.exhibitor2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.exhibitor.items.NamedItem;
import app.exhibitor.items.PersonItem;
import app.exhibitor.items.UserItem;
import app.navigation.NavigationHelpers;

import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import runtime.Checks;

public final class ExhibitorContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
	/**
	 * Entries are read as NamedItem; any element that is neither a PersonItem nor a UserItem makes
	 * binding throw.
	 */
	public final List items;
	public final ExhibitorHostCallbacks hostCallbacks;
	public final EventColorsDomainModel eventColors;

	/**
	 * The fragment is stored as ExhibitorHostCallbacks, and ContactClickListener later casts it
	 * back to the fragment.
	 */
	public ExhibitorContactAdapter(List items, ExhibitorDetailsFragment hostCallbacks, EventColorsDomainModel eventColors) {
		this.items = items;
		this.hostCallbacks = hostCallbacks;
		this.eventColors = eventColors;
	}

	public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Checks.checkNotNullParameter(parent, "parent");
		return new ContactViewHolder(NavigationHelpers.inflate(parent, R.layout.item_exhibitor_contact, parent, false, "from(parent.context)\n   …r_contact, parent, false)"));
	}

	public int getItemCount() {
		// The count is read from the list on every call, so it follows the list's current size.
		return this.items.size();
	}

	public void onBindViewHolder(ContactViewHolder holder, int position) {
		Checks.checkNotNullParameter(holder, "holder");
		NamedItem namedItem = (NamedItem) this.items.get(position);
		ExhibitorHostCallbacks hostCallbacks = this.hostCallbacks;
		Checks.checkNotNullParameter(namedItem, "item");
		Checks.checkNotNullParameter(hostCallbacks, "hostCallbacks");
		Checks.checkNotNullParameter(this.eventColors, "eventColors");
		View itemView = holder.itemView;
		if (namedItem instanceof PersonItem) {
			PersonView personView = (PersonView) itemView.findViewById(R.id.item_exhibitor_contact_person_view);
			Checks.checkNotNullExpressionValue(personView, "bind$lambda$4$lambda$1");
			PersonItem personItem = (PersonItem) namedItem;
			int defaultId = PersonView.DEFAULT_VALUE;
			// Both flags are passed as false; the kind 0 given to the listener must stay paired
			// with this PersonItem branch.
			personView.bindUser(personItem.person, false, false);
			personView.setOnClickListener(new ContactClickListener(hostCallbacks, namedItem, 0));
		} else {
			if (!(namedItem instanceof UserItem)) {
				// Reached only for a NamedItem of another type, for which there is no binding.
				throw new NoWhenBranchMatchedException();
			}

			PersonView personView = (PersonView) itemView.findViewById(R.id.item_exhibitor_contact_person_view);
			Checks.checkNotNullExpressionValue(personView, "bind$lambda$4$lambda$3");
			UserItem userItem = (UserItem) namedItem;
			int defaultId = PersonView.DEFAULT_VALUE;
			personView.bindUser(userItem.user, false, false);
			// Kind 1 here is what makes ContactClickListener take its user profile branch.
			personView.setOnClickListener(new ContactClickListener(hostCallbacks, namedItem, 1));
		}
	}
}
