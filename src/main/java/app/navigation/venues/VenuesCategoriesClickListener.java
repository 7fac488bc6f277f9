/*
 * On click, asks the fragment's VenuesViewModel to load venue categories for the component in the
 * fragment's navigation arguments.
 */
package app.navigation.venues;

import android.view.View;

import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesViewModel;

public final class VenuesCategoriesClickListener implements View.OnClickListener {
    public final VenuesCategoriesFragment fragment;

    public VenuesCategoriesClickListener(VenuesCategoriesFragment venuesCategoriesFragment) {
        this.fragment = venuesCategoriesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VenuesCategoriesFragment venuesCategoriesFragment = this.fragment;
        // Reads the view model and the navigation arguments when the click happens, so it uses the
        // fragment's current values at that moment.
        venuesCategoriesFragment.getVenuesViewModel().loadVenuesCategories(venuesCategoriesFragment.getNavArgs().component);
    }
}
