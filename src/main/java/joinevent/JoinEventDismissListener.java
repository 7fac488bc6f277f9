/*
 * Popup dismiss listener that clears the activity's accessCodePopup reference when the popup
 * closes, so the activity stops holding the dismissed window. The activity reference is asserted
 * non-null first.
 */
package joinevent;

import android.widget.PopupWindow;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JoinEventDismissListener implements PopupWindow.OnDismissListener {
    public final JoinEventActivity activity;

    public JoinEventDismissListener(JoinEventActivity joinEventActivity) {
        this.activity = joinEventActivity;
    }

    @Override
    public final void onDismiss() {
        JoinEventActivity joinEventActivity = this.activity;
        Intrinsics.checkNotNullParameter(joinEventActivity, "this$0");
        joinEventActivity.accessCodePopup = null;
    }
}
