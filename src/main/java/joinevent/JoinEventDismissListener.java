package joinevent;

import android.widget.PopupWindow;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;

public final class JoinEventDismissListener implements PopupWindow.OnDismissListener {
    public final JoinEventActivity activity;

    public JoinEventDismissListener(JoinEventActivity joinEventActivity) {
        this.activity = joinEventActivity;
    }

    @Override
    public final void onDismiss() {
        JoinEventActivity joinEventActivity = this.activity;
        bq.a_2.g(joinEventActivity, "this$0");
        joinEventActivity.accessCodePopup = null;
    }
}
