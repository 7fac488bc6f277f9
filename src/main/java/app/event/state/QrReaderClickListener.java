/*
 * One click listener class serves several controls of QrReaderActivity, and the optionId given at
 * construction picks the action for each click. Most options hand off to the activity or its view
 * model to hide a frame, close the screen or reset scanning. Option 5 instead re-anchors the
 * printer settings frame through a ConstraintSet with an animated transition. Option 5 reads the
 * activity's stored window insets, so those insets must be set before such a click.
 */
package app.event.state;

import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.viamedica.R;
import kotlin.jvm.internal.Intrinsics;

public final class QrReaderClickListener implements View.OnClickListener {
    public final int optionId;
    public final QrReaderActivity activity;

    public QrReaderClickListener(QrReaderActivity activity, int optionId) {
        this.optionId = optionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int optionId = this.optionId;
        QrReaderActivity activity = this.activity;
        // Options 2 and 3 take the same action, and any value outside 0 to 5 resets the scan
        // frame.
        switch (optionId) {
            case 0:
                activity.hideCheckInFrame();
                return;
            case 1:
                activity.finish();
                return;
            case 2:
                activity.getQrReaderViewModel().hideBelraRixFrame();
                return;
            case 3:
                activity.getQrReaderViewModel().hideBelraRixFrame();
                return;
            case 4:
                activity.getQrReaderViewModel().hideUserFrame();
                return;
            case 5: {
                // Moves the printer settings frame to the top, below the system window inset
                TransitionManager.beginDelayedTransition((ConstraintLayout) activity.findViewById(R.id.qr_activity_container_constraint_layout));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) activity.findViewById(R.id.qr_activity_container_constraint_layout));
                // Side 4 is ConstraintSet.BOTTOM. Clearing it leaves the frame held only by the
                // top connection made below.
                constraintSet.clear(activity.findViewById(R.id.qr_printer_settings_frame).getId(), 4);
                int frameId = activity.findViewById(R.id.qr_printer_settings_frame).getId();
                int containerId = ((ConstraintLayout) activity.findViewById(R.id.qr_activity_container_constraint_layout)).getId();
                WindowInsets insets = activity._insets;
                // If the activity has not stored its insets yet, the click throws
                // UninitializedPropertyAccessException and the frame stays where it was.
                if (insets == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_insets");
                    throw null;
                }
                int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                // Side 3 is ConstraintSet.TOP. The margin is the top inset plus whatever
                // bq.a_2.dpToPx(16) returns; for example, an inset of 72 and a return of 48 give a
                // margin of 120.
                constraintSet.connect(frameId, 3, containerId, 3, bq.a_2.dpToPx(16) + systemWindowInsetTop);
                constraintSet.applyTo((ConstraintLayout) activity.findViewById(R.id.qr_activity_container_constraint_layout));
                return;
            }
            default:
                activity.resetScanFrame();
                return;
        }
    }
}
