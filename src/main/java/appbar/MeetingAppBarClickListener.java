/*
 * Forwards a click on the meeting app bar to a Kotlin callback, choosing the callback's argument
 * by a type code fixed at construction.
 */
package appbar;

import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function1;

public final class MeetingAppBarClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed for each instance and read on every click; any code outside 0 to 8 falls to the
     * default branch.
     */
    public final int type;
    /**
     * Raw Kotlin function; onClick ignores its return value.
     */
    public final Function1 listener;
    public final MeetingAppBar appBar;

    /**
     * Stores the three values unchanged and checks none for null, so a null listener fails only
     * when a click arrives.
     */
    public MeetingAppBarClickListener(Function1 listener, MeetingAppBar meetingAppBar, int type) {
        this.type = type;
        this.listener = listener;
        this.appBar = meetingAppBar;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MeetingAppBar appBar = this.appBar;
        Function1 listener = this.listener;
        // Every type hands the app bar to the listener, except type 3, which hands over the dots button
        switch (type) {
            case 0: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 1: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 2: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 3: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                // The dots button is looked up under the bar on each click; if no view has that
                // id, findViewById returns null and the callback receives null.
                ImageView imageView = (ImageView) appBar.findViewById(R.id.appbar_dots_button);
                listener.invoke(imageView);
                return;
            }
            case 4: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 5: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 6: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 7: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            case 8: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
            // Catches every code above 8 or below 0.
            default: {
                int defaultFlags = MeetingAppBar.DEFAULT_FLAGS;
                listener.invoke(appBar);
                return;
            }
        }
    }
}
