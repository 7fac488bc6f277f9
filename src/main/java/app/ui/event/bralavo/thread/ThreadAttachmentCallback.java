package app.ui.event.bralavo.thread;

import com.squareup.picasso.Callback;

import kotlin.jvm.functions.Function0;

/**
 * Callback of a feed wall thread attachment loaded again from the network: whether the load
 * succeeds or fails, the action waiting for the attachment runs, so the screen does not wait on
 * it any longer. kind is the caller's number for the load it follows.
 */
public final class ThreadAttachmentCallback implements Callback {

    public final int kind;

    public final Function0 action;

    public ThreadAttachmentCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        action.invoke();
    }

    @Override
    public void onError(Exception e) {
        action.invoke();
    }
}
