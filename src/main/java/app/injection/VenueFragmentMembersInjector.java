/*
 * Sets the view-model factory field on one of seven screen types, chosen by an integer kind fixed
 * when the instance is built. Overloaded constructors map the static type of their second argument
 * to a kind and delegate to the three-argument form, which stores it. inject casts the target to
 * the type for that kind and assigns AppComponent.createViewModelMap(owner). The exception is kind
 * 3, VenueDetailsDialogFragment, which is only cast.
 */
package app.injection;

import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialog;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import app.ui.util.CommonUtils;
import dagger.android.AndroidInjector;

public final class VenueFragmentMembersInjector implements AndroidInjector {
    public final AppComponent owner;

    // Index of the target type this instance injects.
    public int kind;

    /**
     * A target of the wrong class fails the cast before any write. A null target fails at the
     * field write, except in kind 3, where it returns quietly. Every value other than 0..5, not
     * only 6, lands in the WhitelistDialog branch.
     */
    @Override
    public final void inject(Object target) {
        switch (kind) {
            case 0:
                ((UserConsentsDialogFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 1:
                ((UserMelroVioFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 2:
                ((UserProfileFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 3:
                VenueDetailsDialogFragment venueDetailsDialogFragment = (VenueDetailsDialogFragment)target;
                return;
            case 4:
                ((VenuesCategoriesFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 5:
                ((VenuesMapFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            default:
                ((WhitelistDialog)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
        }
    }

    /**
     * The third argument is unused; it keeps this signature apart from (owner, int), which always
     * means kind 1.
     */
    public VenueFragmentMembersInjector(AppComponent owner, int kind, int ignored) {
        this.kind = kind;
        this.owner = owner;
    }

    // The second argument only selects the overload; its value is not used.
    public VenueFragmentMembersInjector(AppComponent owner, WhitelistMarker params) {
        this(owner, 6, 0);
    }

    public VenueFragmentMembersInjector(AppComponent owner, VenuesCategoriesMarker params) {
        this(owner, 4, 0);
    }

    public VenueFragmentMembersInjector(AppComponent owner, VenuesMapMarker params) {
        this(owner, 5, 0);
    }

    /**
     * This is the least specific overload, giving kind 2 for UserProfileFragment;
     * MembersInjectorFactory reaches it by passing null cast to Object.
     */
    public VenueFragmentMembersInjector(AppComponent owner, Object params) {
        this(owner, 2, 0);
    }

    /**
     * The int is not a kind: (owner, 6) still gives kind 1, UserMelroVioFragment.
     */
    public VenueFragmentMembersInjector(AppComponent owner, int ignored) {
        this(owner, 1, 0);
    }

    /**
     * CommonUtils only selects kind 3, VenueDetailsDialogFragment; the passed value is dropped.
     */
    public VenueFragmentMembersInjector(AppComponent owner, CommonUtils params) {
        this(owner, 3, 0);
    }

    public VenueFragmentMembersInjector(AppComponent owner) {
        this(owner, 0, 0);
    }
}
