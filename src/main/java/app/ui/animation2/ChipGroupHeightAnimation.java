/*
 * Animates a view's layout height from a start value toward a target, writing the new height into
 * its layout params and requesting a layout on each frame. Kinds 0 and 1 use start − (start −
 * target) × t. Any other kind uses start + (target − start) × t. Every kind writes the exact
 * target when the interpolated time reaches 1.
 */
package app.ui.animation2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.chip.ChipGroup;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;

public final class ChipGroupHeightAnimation extends Animation {

    public final int kind;
    public final ChipGroup group;
    public final int targetHeight;
    public final int startHeight;

    /**
     * The target comes before the start in this signature. Storing the tag group in a ChipGroup
     * field means MeetingTagGroup is a ChipGroup type.
     */
    public ChipGroupHeightAnimation(MeetingTagGroup meetingTagGroup, int targetHeight, int startHeight, int kind) {
        this.kind = kind;
        this.group = meetingTagGroup;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int startHeight = this.startHeight;
        View view = this.group;
        int targetHeight = this.targetHeight;
        boolean finished = true;
        switch (kind) {
            case 0:
                if (!(interpolatedTime == 1.0f)) {
                    // Example: start 200, target 80, t 0.5 gives 200 − (int)(120 × 0.5) = 140. The
                    // int cast truncates, so middle frames can be a pixel off, and the t = 1
                    // branch lands on the target exactly.
                    view.getLayoutParams().height = startHeight - ((int) (((float) (startHeight - targetHeight)) * interpolatedTime));
                    view.requestLayout();
                    break;
                } else {
                    // Kinds 0 and 1 set the final height and request a layout, so it shows on
                    // this frame.
                    view.getLayoutParams().height = targetHeight;
                    view.requestLayout();
                    break;
                }
            case 1:
                if (!(interpolatedTime == 1.0f)) {
                    view.getLayoutParams().height = startHeight - ((int) (((float) (startHeight - targetHeight)) * interpolatedTime));
                    view.requestLayout();
                    break;
                } else {
                    view.getLayoutParams().height = targetHeight;
                    view.requestLayout();
                    break;
                }
            default:
                if (interpolatedTime != 1.0f) {
                    finished = false;
                }
                if (!finished) {
                    // Example: start 80, target 200, t 0.25 gives 80 + (int)(120 × 0.25) = 110. A
                    // negative difference shrinks the view the same way.
                    view.getLayoutParams().height = startHeight + ((int) (((float) (targetHeight - startHeight)) * interpolatedTime));
                } else {
                    view.getLayoutParams().height = targetHeight;
                }
                // One layout request covers both the in-progress and the final height.
                view.requestLayout();
                break;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        // Returning true tells the animation framework that this animation changes the view's
        // bounds.
        return true;
    }
}
