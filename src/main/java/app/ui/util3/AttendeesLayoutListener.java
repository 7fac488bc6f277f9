/*
 * Caps how many attendee photos an adapter shows at the number that fit across a list's width,
 * once that width is known. The listener sits on a view's tree observer. On each global layout
 * pass it waits until the view has a measured width, then removes itself. Guarded by handled, it
 * computes the count once, stores it in the adapter's maxVisibleCount and calls
 * notifyDataSetChanged so the adapter redraws with the cap.
 */
package app.ui.util3;

import android.view.View;
import android.view.ViewTreeObserver;

import session.navigation.AttendeePhotoAdapter;

import com.quaderel.app.ui.widget.SessionAttendeesView;
import com.quaderel.app.ui.widget.UntouchableRecyclerView;
import com.quaderel.viamedica.R;

import app.ui.util.CommonUtils;

public final class AttendeesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Set on the first pass that does the computation, so a layout callback that arrives after
     * removal cannot apply the cap a second time.
     */
    public boolean handled;
    public final int mode;
    public final View view;
    public final SessionAttendeesView attendeesView;

    public AttendeesLayoutListener( UntouchableRecyclerView view, SessionAttendeesView sessionAttendeesView, int i )
    {
        this.mode = i;
        this.view = view;
        this.attendeesView = sessionAttendeesView;
    }

    @Override
    public void onGlobalLayout()
    {
        int visibleCount;
        AttendeePhotoAdapter attendeePhotoAdapter;
        // Both mode branches run the same steps.
        switch ( mode ) {
            case 0:
                // A zero measured width means layout has not happened yet, so the listener stays
                // registered and tries again on the next pass.
                if ( this.view.getMeasuredWidth() > 0 ) {
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                    if ( !this.handled ) {
                        this.handled = true;
                        // as many 54dp photos as fit into the list width
                        visibleCount = ( (UntouchableRecyclerView) ( (UntouchableRecyclerView) this.view ).findViewCached( R.id.session_attendees_recycler_view ) ).getWidth() / CommonUtils.dpToPx( 54 );
                        attendeePhotoAdapter = this.attendeesView.getAttendeesAdapter();
                        attendeePhotoAdapter.maxVisibleCount = visibleCount;
                        attendeePhotoAdapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                if ( this.view.getMeasuredWidth() > 0 ) {
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                    if ( !this.handled ) {
                        this.handled = true;
                        // Integer division rounds down: a width of 540 with dpToPx(54) returning
                        // 162 gives three photos.
                        visibleCount = ( (UntouchableRecyclerView) ( (UntouchableRecyclerView) this.view ).findViewCached( R.id.session_attendees_recycler_view ) ).getWidth() / CommonUtils.dpToPx( 54 );
                        attendeePhotoAdapter = this.attendeesView.getAttendeesAdapter();
                        attendeePhotoAdapter.maxVisibleCount = visibleCount;
                        attendeePhotoAdapter.notifyDataSetChanged();
                    }
                }
                return;
        }
    }
}
