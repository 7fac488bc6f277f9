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
import injector.Injector;
import injector.InjectorFactory;
import registry.InjectorRegistry;

/**
 * Builds a VenueFragmentMembersInjector for one of seven target types, after bindTarget has stored
 * the fragment.
 */
public final class MembersInjectorFactory extends InjectorFactory {
    public final AppComponent owner;

    public Fragment fragment;

    // Index of the target type this factory builds injectors for.
    public int kind;

    /**
     * bindTarget must run first: kind 0 casts and registers fragment, which is null until bound,
     * and a fragment of the wrong type throws ClassCastException here.
     */
    @Override
    public final Injector createInjector() {
        // Each case registers the bound fragment under its class, then returns an injector whose
        // constructor overload yields the same kind, so the factory and injector indices match
        // 0..6.
        switch (kind) {
            case 0:
                InjectorRegistry.register(UserConsentsDialogFragment.class, (UserConsentsDialogFragment) fragment);
                return new VenueFragmentMembersInjector(owner);
            case 1:
                InjectorRegistry.register(UserMelroVioFragment.class, (UserMelroVioFragment) fragment);
                return new VenueFragmentMembersInjector(owner, 0);
            case 2:
                InjectorRegistry.register(UserProfileFragment.class, (UserProfileFragment) fragment);
                return new VenueFragmentMembersInjector(owner, (Object)null);
            case 3:
                InjectorRegistry.register(VenueDetailsDialogFragment.class, (VenueDetailsDialogFragment) fragment);
                return new VenueFragmentMembersInjector(owner, (CommonUtils)null);
            case 4:
                InjectorRegistry.register(VenuesCategoriesFragment.class, (VenuesCategoriesFragment) fragment);
                return new VenueFragmentMembersInjector(owner, (VenuesCategoriesMarker)null);
            case 5:
                InjectorRegistry.register(VenuesMapFragment.class, (VenuesMapFragment) fragment);
                return new VenueFragmentMembersInjector(owner, (VenuesMapMarker)null);
            // Kind 6 and any other value outside 0..5 are taken as WhitelistDialog.
            default:
                InjectorRegistry.register(WhitelistDialog.class, (WhitelistDialog) fragment);
                return new VenueFragmentMembersInjector(owner, (WhitelistMarker)null);
        }
    }

    /**
     * Rejects null with NullPointerException and a wrong type with ClassCastException; a later
     * call replaces the stored fragment.
     */
    @Override
    public final void bindTarget(Object target) {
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

    public MembersInjectorFactory(AppComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kinds outside 1..6 fall back to 0.
    public MembersInjectorFactory(AppComponent owner, int kind, int ignored) {
        this(owner, 0 < kind && kind <= 6
                ? kind
                : 0);
    }
}
