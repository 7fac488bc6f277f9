/*
 * Listens for navigation destination changes and, when the new destination is the tickets screen,
 * sets the owning fragment's pending-navigation flag back to false. Any other destination leaves
 * the flag as it is.
 */
package event.tickets;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.viamedica.R;

/**
 * Implements NavController.OnDestinationChangedListener, so once added to a controller it is
 * called on each destination change, including later changes while it stays registered.
 */
public final class EventTicketsDestinationListener implements NavController.OnDestinationChangedListener {

    /**
     * Selects a switch branch in onDestinationChanged; 0 and every other value run the same check.
     */
    public final int kind;

    public final EventTicketsFragment fragment;

    public EventTicketsDestinationListener(EventTicketsFragment eventTicketsFragment, int kind) {
        this.kind = kind;
        this.fragment = eventTicketsFragment;
    }

    // Clears the fragment's navigation flag once the tickets screen is reached
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        EventTicketsFragment eventTicketsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Destinations other than the tickets screen leave the flag untouched, so it stays
                // set while navigation passes through other screens.
                if (destination.getId() == R.id.ticketsFragment) {
                    eventTicketsFragment.getNavigationPending().set(false);
                    break;
                }
                break;
            default:
                if (destination.getId() == R.id.ticketsFragment) {
                    eventTicketsFragment.getNavigationPending().set(false);
                    break;
                }
                break;
        }
    }
}
