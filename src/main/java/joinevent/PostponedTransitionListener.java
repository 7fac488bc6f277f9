/*
 * Layout listener that starts the activity's postponed enter transition once the target view has a
 * positive measured height. All three type branches run the same steps. On the first layout pass
 * with a positive height it unregisters itself. The transitionStarted flag keeps the start call to
 * at most once, even if the callback fires again.
 */
package joinevent;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;

public final class PostponedTransitionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;
    public final JoinEventActivity activity;
    public boolean transitionStarted;
    public final int type;

    public PostponedTransitionListener(ImageView imageView, JoinEventActivity joinEventActivity, int i) {
        this.type = i;
        this.targetView = imageView;
        this.activity = joinEventActivity;
    }

    // Starts the postponed enter transition once the view has been measured.
    @Override
    public final void onGlobalLayout() {
        int type = this.type;
        Activity activity = this.activity;
        View view = targetView;
        switch (type) {
            case 0:
                // A height of 0 means the view has no size yet. The listener stays registered and
                // checks again on the next layout pass.
                if (view.getMeasuredHeight() > 0) {
                    // Removal comes before the start call, so later layout passes no longer reach
                    // this listener.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The flag is set before the start call, so any further delivery of this
                    // callback skips the start.
                    if (!transitionStarted) {
                        transitionStarted = true;
                        ImageView imageView = (ImageView) view;
                        activity.startPostponedEnterTransition();
                    }
                }
                return;
            case 1:
                if (view.getMeasuredHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!transitionStarted) {
                        transitionStarted = true;
                        ImageView imageView = (ImageView) view;
                        activity.startPostponedEnterTransition();
                    }
                }
                return;
            default:
                if (view.getMeasuredHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!transitionStarted) {
                        transitionStarted = true;
                        ImageView imageView = (ImageView) view;
                        activity.startPostponedEnterTransition();
                    }
                }
                return;
        }
    }
}
