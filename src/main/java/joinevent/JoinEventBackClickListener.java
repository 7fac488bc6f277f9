/*
 * Click listener that passes a tap on its view to the join-event activity's back handling, after
 * asserting that the held activity reference is non-null.
 */
package joinevent;

import android.view.View;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JoinEventBackClickListener implements View.OnClickListener {
    public final JoinEventActivity activity;

    public JoinEventBackClickListener(JoinEventActivity joinEventActivity) {
        this.activity = joinEventActivity;
    }

    @Override
    public final void onClick(View view) {
        JoinEventActivity joinEventActivity = this.activity;
        Intrinsics.checkNotNullParameter(joinEventActivity, "this$0");
        joinEventActivity.onBackPressed();
    }
}
