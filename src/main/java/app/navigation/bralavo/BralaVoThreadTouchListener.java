/*
 * Touch listener that reports every event as consumed, whatever its type, so the view it is set on
 * does no further touch handling of its own.
 */
package app.navigation.bralavo;

import android.view.MotionEvent;
import android.view.View;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;

public final class BralaVoThreadTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return true;
            default:
                int i3 = BralaVoThreadFragment.DEFAULT_POSITION;
                return true;
        }
    }

    /**
     * Has no effect on the result.
     */
    public final int type;

    public BralaVoThreadTouchListener(int type) {
        this.type = type;
    }
}
