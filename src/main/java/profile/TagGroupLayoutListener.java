/*
 * Waits for a tag group to be laid out with a nonzero height, then runs a one-time sizing step in
 * PersonProfileLayout: applyBmTagsLayout for kind 0, or applyTagsLayout for any other kind.
 */
package profile;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;

public final class TagGroupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final PersonProfileLayout layout;
    public final View view;
    /**
     * Set on the first call that sees a measured height, so the apply step runs at most once per
     * listener.
     */
    public boolean done;

    public TagGroupLayoutListener(MeetingTagGroup meetingTagGroup, PersonProfileLayout personProfileLayout, int kind) {
        this.kind = kind;
        this.view = meetingTagGroup;
        this.layout = personProfileLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                View view = this.view;
                PersonProfileLayout personProfileLayout = this.layout;
                // A height of 0 means the group has not been measured yet; the listener stays
                // registered and waits for the next layout pass.
                if (view.getMeasuredHeight() > 0) {
                    // Removed before applying, so later layout passes, including any the apply
                    // step triggers, do not call back into this listener.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    boolean wasDone = this.done;
                    this.done = true;
                    if (!wasDone) {
                        PersonProfileLayout.applyBmTagsLayout(personProfileLayout, (MeetingTagGroup) view);
                        return;
                    }
                    return;
                }
                return;
            default:
                View view2 = this.view;
                PersonProfileLayout personProfileLayout2 = this.layout;
                if (view2.getMeasuredHeight() > 0) {
                    view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    boolean wasDone2 = this.done;
                    this.done = true;
                    if (!wasDone2) {
                        PersonProfileLayout.applyTagsLayout(personProfileLayout2, (MeetingTagGroup) view2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
