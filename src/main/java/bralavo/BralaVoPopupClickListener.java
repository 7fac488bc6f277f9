/*
 * Carries out the option chosen on a BralaVoCommentOptionPopup, picked by the action code: 0 only
 * dismisses, 1 copies, 2 emails a report, 3 deletes the comment, and any other code fetches the
 * comment to edit. For codes 1 and up, the popup is dismissed first. Its listener, which must be
 * set, is then cast to BralaVoThreadFragment to reach the fragment's copy callback, context or
 * thread view model.
 */
package bralavo;

import android.content.Context;
import android.view.View;

import com.quaderel.app.ui.event.bralavo.popup.BralaVoCommentOptionPopup;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;
import util.InjectorRegistry;

public final class BralaVoPopupClickListener implements View.OnClickListener {

    public final int action;
    public final BralaVoCommentOptionPopup popup;

    public BralaVoPopupClickListener(BralaVoCommentOptionPopup bralaVoCommentOptionPopup, int action) {
        this.action = action;
        this.popup = bralaVoCommentOptionPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BralaVoCommentOptionPopup bralaVoCommentOptionPopup = this.popup;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(bralaVoCommentOptionPopup, "this$0");
                bralaVoCommentOptionPopup.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bralaVoCommentOptionPopup, "this$0");
                // Dismissal comes before the listener is read, so the popup is already dismissed
                // even when the listener is unset or is not a BralaVoThreadFragment.
                bralaVoCommentOptionPopup.dismiss();
                BralaVoCommentPopupListener bralaVoPopupListener = bralaVoCommentOptionPopup.listener;
                if (bralaVoPopupListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                ((BralaVoThreadFragment) bralaVoPopupListener).onCopy(bralaVoCommentOptionPopup.user.getId());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bralaVoCommentOptionPopup, "this$0");
                bralaVoCommentOptionPopup.dismiss();
                BralaVoCommentPopupListener bralaVoPopupListener2 = bralaVoCommentOptionPopup.listener;
                if (bralaVoPopupListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                BralaVoThreadFragment bralaVoThreadFragment = (BralaVoThreadFragment) bralaVoPopupListener2;
                Context requireContext = bralaVoThreadFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The subject is the localized comment-report string followed by the position; for
                // example, position 12 appends "12".
                InjectorRegistry.sendEmail(requireContext, bralaVoThreadFragment.getString(R.string.email_report_subject_bralavo_comment) + bralaVoCommentOptionPopup.position);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(bralaVoCommentOptionPopup, "this$0");
                bralaVoCommentOptionPopup.dismiss();
                BralaVoCommentPopupListener bralaVoPopupListener3 = bralaVoCommentOptionPopup.listener;
                if (bralaVoPopupListener3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                ((BralaVoThreadFragment) bralaVoPopupListener3).getThreadViewModel().deleteComment(bralaVoCommentOptionPopup.position);
                return;
            default:
                Intrinsics.checkNotNullParameter(bralaVoCommentOptionPopup, "this$0");
                bralaVoCommentOptionPopup.dismiss();
                BralaVoCommentPopupListener bralaVoPopupListener4 = bralaVoCommentOptionPopup.listener;
                if (bralaVoPopupListener4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                ((BralaVoThreadFragment) bralaVoPopupListener4).getThreadViewModel().getCommentToEdit(bralaVoCommentOptionPopup.position);
                return;
        }
    }
}
