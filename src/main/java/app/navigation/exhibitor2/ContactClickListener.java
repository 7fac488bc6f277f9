/*
 * Handles taps on an exhibitor contact row by navigating away from the exhibitor details screen.
 * The kind given at construction decides how the stored item is cast and where navigation goes.
 * Kind 0 treats the item as a person and opens the dialog for that person. Any other kind treats
 * it as a registered user and opens that user's profile. The host callbacks are cast back to the
 * details fragment, whose view model supplies the exhibitor name used as the dialog's toolbar
 * title.
 */
package app.navigation.exhibitor2;

import android.view.View;

import app.exhibitor.items.ExhibitorDomainModel;
import app.exhibitor.items.NamedItem;
import app.exhibitor.items.PersonItem;
import app.exhibitor.items.UserItem;
import app.navigation.actions.ActionGlobalUserProfileFragment;
import app.navigation.actions.TormeTorDialogMessage;
import app.navigation.actions.NavigationIds;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.user.UserDomainModel;

import runtime.Checks;

public final class ContactClickListener implements View.OnClickListener {
	public final int kind;
	public final ExhibitorHostCallbacks hostCallbacks;
	public final NamedItem item;

	public ContactClickListener(ExhibitorHostCallbacks hostCallbacks, NamedItem item, int kind) {
		this.kind = kind;
		this.hostCallbacks = hostCallbacks;
		this.item = item;
	}

	@Override
	public final void onClick(View it) {
		int kind = this.kind;
		NamedItem item = this.item;
		ExhibitorHostCallbacks hostCallbacks = this.hostCallbacks;
		// The item must match the kind: kind 0 needs a PersonItem and every other kind needs a
		// UserItem, or the cast below throws ClassCastException; the host callbacks must likewise
		// be an ExhibitorDetailsFragment.
		switch (kind) {
			case 0:
				Checks.checkNotNullParameter(hostCallbacks, "$hostCallbacks");
				Checks.checkNotNullParameter(item, "$item");
				PersonItem personItem = (PersonItem) item;
				ExhibitorDetailsFragment fragment = (ExhibitorDetailsFragment) hostCallbacks;
				IPerson person = personItem.person;
				Checks.checkNotNullParameter(person, "person");
				ExhibitorDetailsViewModel viewModel = fragment.viewModelDelegate.getValue();
				ExhibitorDomainModel exhibitor = viewModel.getExhibitorLiveData().getValue();
				// While the exhibitor LiveData holds no value the tap does nothing, since the
				// exhibitor name is needed for the toolbar title; the tap is dropped, not queued.
				if (exhibitor != null) {
					int defaultId = NavigationIds.DEFAULT_ID;
					String toolbarTitle = exhibitor.name;
					Checks.checkNotNullParameter(toolbarTitle, "toolbarTitle");
					UiExtensionsKt.navigateSafelyFromFragmentOf(fragment, new TormeTorDialogMessage(person, toolbarTitle));
				}
				break;
			default:
				Checks.checkNotNullParameter(hostCallbacks, "$hostCallbacks");
				Checks.checkNotNullParameter(item, "$item");
				UserItem userItem = (UserItem) item;
				fragment = (ExhibitorDetailsFragment) hostCallbacks;
				UserDomainModel user = userItem.user;
				Checks.checkNotNullParameter(user, "user");
				int defaultId = NavigationIds.DEFAULT_ID;
				String userId = user.getId();
				Checks.checkNotNullParameter(userId, "extraUserIdKey");
				// Only the user id comes from the item; the other two arguments are fixed at null
				// and true.
				UiExtensionsKt.navigateSafelyFromFragmentOf(fragment, new ActionGlobalUserProfileFragment(userId, null, true));
		}
	}
}
