/*
 * Sends a click on one BralaVoThreadOptionPopup option to the popup's BralaVoCommentPopupListener,
 * chosen by the action code: 0 only dismisses, 1 copies, 2 reports, 3 deletes, 4 replies, and any
 * other code edits. Every branch except 0 reads the listener, which must already be set, calls one
 * callback and then dismisses the popup. The callback therefore runs while the popup is still
 * showing. No fragment cast is needed, because each callback is declared on the interface itself.
 */
package bralavo;

import android.view.View;

import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoCommentPopupClickListener implements View.OnClickListener {

    /**
     * The action code is fixed per instance, so each option view gets its own listener with its
     * own code.
     */
    public final int action;
    public final BralaVoThreadOptionPopup popup;

    public BralaVoCommentPopupClickListener(BralaVoThreadOptionPopup bralaVoThreadOptionPopup, int action) {
        this.action = action;
        this.popup = bralaVoThreadOptionPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BralaVoThreadOptionPopup bralaVoThreadOptionPopup = this.popup;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(bralaVoThreadOptionPopup, "this$0");
                bralaVoThreadOptionPopup.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bralaVoThreadOptionPopup, "this$0");
                // An unset listener raises UninitializedPropertyAccessException naming
                // "_listener"; the throw null after it is never reached.
                BralaVoCommentPopupListener bralaVoCommentPopupListener = bralaVoThreadOptionPopup.listener;
                if (bralaVoCommentPopupListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                // The copy callback receives the popup user's id as its text argument, not a
                // position.
                bralaVoCommentPopupListener.onCopy(bralaVoThreadOptionPopup.user.getId());
                bralaVoThreadOptionPopup.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bralaVoThreadOptionPopup, "this$0");
                BralaVoCommentPopupListener bralaVoCommentPopupListener2 = bralaVoThreadOptionPopup.listener;
                if (bralaVoCommentPopupListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                // Report, delete, reply and edit all pass the popup's position, so the listener
                // must find the item from that value.
                bralaVoCommentPopupListener2.onReport(bralaVoThreadOptionPopup.position);
                bralaVoThreadOptionPopup.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(bralaVoThreadOptionPopup, "this$0");
                BralaVoCommentPopupListener bralaVoCommentPopupListener3 = bralaVoThreadOptionPopup.listener;
                if (bralaVoCommentPopupListener3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                bralaVoCommentPopupListener3.onDelete(bralaVoThreadOptionPopup.position);
                bralaVoThreadOptionPopup.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(bralaVoThreadOptionPopup, "this$0");
                BralaVoCommentPopupListener bralaVoCommentPopupListener4 = bralaVoThreadOptionPopup.listener;
                if (bralaVoCommentPopupListener4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                bralaVoCommentPopupListener4.onReply(bralaVoThreadOptionPopup.position);
                bralaVoThreadOptionPopup.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(bralaVoThreadOptionPopup, "this$0");
                BralaVoCommentPopupListener bralaVoCommentPopupListener5 = bralaVoThreadOptionPopup.listener;
                if (bralaVoCommentPopupListener5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                // The default branch treats every code not matched above as an edit, including
                // negative codes and codes above 4.
                bralaVoCommentPopupListener5.onEdit(bralaVoThreadOptionPopup.position);
                bralaVoThreadOptionPopup.dismiss();
                return;
        }
    }
}
