/*
 * Builds a VenueFragmentMembersInjector for one of seven screen types, after first receiving that
 * screen instance. The integer kind, set at construction, picks the type in both methods, and the
 * calls must come in order. seedInstance casts the target, rejects null and stores it in fragment;
 * build then checks that a matching instance was stored and returns an injector whose own kind
 * equals this one. The stored fragment is only checked, never passed on, and the returned injector
 * holds just the owner component.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialog;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import java.util.Objects;
import app.ui.util.CommonUtils;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class MembersInjectorFactory extends AndroidInjector.Builder {
    /**
     * Passed unchanged to each injector that build returns.
     */
    public final AppComponent owner;

    /**
     * Set by seedInstance and null until then, which makes build fail its requirement check.
     */
    public Fragment fragment;

    // Index of the target type this factory builds injectors for.
    public int kind;

    /**
     * Each case picks the injector constructor whose overload maps to the same index. For example,
     * kind 1 calls (owner, 0), whose int is ignored and yields injector kind 1, and kind 5 calls
     * the VenuesMapMarker overload, yielding 5. If kind changes between seedInstance and build,
     * the cast here fails with ClassCastException. Any kind outside 0..5 falls to the
     * WhitelistDialog case.
     */
    @Override
    public final AndroidInjector build() {
        switch (kind) {
            case 0:
                Preconditions.checkBuilderRequirement((UserConsentsDialogFragment) fragment, UserConsentsDialogFragment.class);
                return new VenueFragmentMembersInjector(owner);
            case 1:
                Preconditions.checkBuilderRequirement((UserMelroVioFragment) fragment, UserMelroVioFragment.class);
                return new VenueFragmentMembersInjector(owner, 0);
            case 2:
                Preconditions.checkBuilderRequirement((UserProfileFragment) fragment, UserProfileFragment.class);
                return new VenueFragmentMembersInjector(owner, (Object)null);
            case 3:
                Preconditions.checkBuilderRequirement((VenueDetailsDialogFragment) fragment, VenueDetailsDialogFragment.class);
                return new VenueFragmentMembersInjector(owner, (CommonUtils)null);
            case 4:
                Preconditions.checkBuilderRequirement((VenuesCategoriesFragment) fragment, VenuesCategoriesFragment.class);
                return new VenueFragmentMembersInjector(owner, (VenuesCategoriesMarker)null);
            case 5:
                Preconditions.checkBuilderRequirement((VenuesMapFragment) fragment, VenuesMapFragment.class);
                return new VenueFragmentMembersInjector(owner, (VenuesMapMarker)null);
            default:
                Preconditions.checkBuilderRequirement((WhitelistDialog) fragment, WhitelistDialog.class);
                return new VenueFragmentMembersInjector(owner, (WhitelistMarker)null);
        }
    }

    /**
     * Later calls overwrite the stored fragment. A null target throws NullPointerException and a
     * target of the wrong class throws ClassCastException; in both cases fragment keeps its
     * previous value.
     */
    @Override
    public final void seedInstance(Object target) {
        switch (kind) {
            case 0:
                fragment = Objects.requireNonNull((UserConsentsDialogFragment) target);
                return;
            case 1:
                fragment = Objects.requireNonNull((UserMelroVioFragment) target);
                return;
            case 2:
                fragment = Objects.requireNonNull((UserProfileFragment) target);
                return;
            case 3:
                fragment = Objects.requireNonNull((VenueDetailsDialogFragment) target);
                return;
            case 4:
                fragment = Objects.requireNonNull((VenuesCategoriesFragment) target);
                return;
            case 5:
                fragment = Objects.requireNonNull((VenuesMapFragment) target);
                return;
            default:
                fragment = Objects.requireNonNull((WhitelistDialog) target);
                return;
        }
    }

    /**
     * No range check is made: kinds above 6 or below 0 are stored and handled by the default
     * WhitelistDialog branches.
     */
    public MembersInjectorFactory(AppComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kinds outside 1..6 fall back to 0.
    public MembersInjectorFactory(AppComponent owner, int kind, int ignored) {
        // For example, kind 4 stays 4, while 7 or -1 become 0, the UserConsentsDialogFragment
        // case.
        this(owner, 0 < kind && kind <= 6
                ? kind
                : 0);
    }
}
