/*
 * Image load callback for the venue details dialog: whether the load succeeds or fails, it calls
 * setupScrollListener on the dialog fragment. The type value picks a branch, but every branch of
 * both methods makes that same call, so type does not change the outcome.
 */
package app.venues;

import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.squareup.picasso.Callback;

public final class VenueDetailsCallback implements Callback {

    public final int type;
    public final VenueDetailsDialogFragment fragment;

    public VenueDetailsCallback(VenueDetailsDialogFragment venueDetailsDialogFragment, int i10) {
        this.type = i10;
        this.fragment = venueDetailsDialogFragment;
    }

    @Override
    public final void onError(Exception e) {
        switch (this.type) {
            case 0:
                VenueDetailsDialogFragment venueDetailsDialogFragment = this.fragment;
                int i10 = VenueDetailsDialogFragment.REQUEST_CODE;
                venueDetailsDialogFragment.setupScrollListener();
                break;
            default:
                VenueDetailsDialogFragment venueDetailsDialogFragment2 = this.fragment;
                int i11 = VenueDetailsDialogFragment.REQUEST_CODE;
                venueDetailsDialogFragment2.setupScrollListener();
                break;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                VenueDetailsDialogFragment venueDetailsDialogFragment = this.fragment;
                int i10 = VenueDetailsDialogFragment.REQUEST_CODE;
                venueDetailsDialogFragment.setupScrollListener();
                break;
            default:
                VenueDetailsDialogFragment venueDetailsDialogFragment2 = this.fragment;
                int i11 = VenueDetailsDialogFragment.REQUEST_CODE;
                venueDetailsDialogFragment2.setupScrollListener();
                break;
        }
    }
}
