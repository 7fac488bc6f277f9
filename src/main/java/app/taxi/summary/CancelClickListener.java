package app.taxi.summary;

import android.view.View;

import app.inbox.chat.MyMessageViewHolder;

import com.quaderel.app.ui.widget.session.SessionItemLayout;

/**
 * One click listener shared by several views; kind selects what the target is and what a click
 * does with it.
 */
public final class CancelClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {
                // A message of the user's own that was not sent goes out again.
                MyMessageViewHolder holder = (MyMessageViewHolder) this.target;
                holder.chatListener.resendMessage(holder.chatPresenter);
                return;
            }
            case 18:
                // Both attend buttons of a session row share this listener.
                ((SessionItemLayout) this.target).flipSelection();
                return;
            default:
                return;
        }
    }
}
