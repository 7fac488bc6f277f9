/*
 * Handles a click on the event info screen by calling into the main view model of the fragment it
 * holds, choosing between two view-model actions by an int fixed at construction.
 */
package eventinfo;

import android.view.View;

import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.main.MainViewModel;

import runtime.Checks;

public final class EventInfoClickListener implements View.OnClickListener {

    // 0 leaves the current event, anything else goes back to the dashboard.
    public final int action;
    public final EventInfoFragment fragment;

    /**
     * The fragment is held rather than its view model, so getMainViewModel is looked up at click
     * time.
     */
    public EventInfoClickListener(EventInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final int tag;
        switch (action) {
            case 0: {
                tag = EventInfoFragment.DEFAULT_ARG;
                Checks.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().leaveCurrentEvent();
                break;
            }
            // Every action value other than 0 lands here, so there is no third behaviour.
            default: {
                tag = EventInfoFragment.DEFAULT_ARG;
                Checks.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().backToDashboard();
                break;
            }
        }
    }
}
