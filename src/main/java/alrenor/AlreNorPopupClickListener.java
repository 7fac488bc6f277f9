/*
 * Runs one AlreNorPopup option, chosen by the action code given at construction: 0 only dismisses,
 * 1 deletes the post, 2 opens the user's profile, and any other code sends a report email. Codes 1
 * and up read the popup's listener, which must already be set. They cast it to AlreNorFragment to
 * reach its view model, navigation arguments or context. Every branch ends by dismissing the popup
 * after its own work is done.
 */
package alrenor;

import android.content.Context;
import android.view.View;

import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.popup.AlreNorPopup;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;
import util.InjectorRegistry;

public final class AlreNorPopupClickListener implements View.OnClickListener {

    public final int action;
    public final AlreNorPopup popup;

    public AlreNorPopupClickListener(AlreNorPopup alreNorPopup, int action) {
        this.action = action;
        this.popup = alreNorPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AlreNorPopup alreNorPopup = this.popup;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(alreNorPopup, "this$0");
                alreNorPopup.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(alreNorPopup, "this$0");
                // An unset listener raises Kotlin's UninitializedPropertyAccessException naming
                // "_listener"; the throw null after it is never reached.
                AlreNorPopupListener alreNorPopupListener = alreNorPopup.listener;
                if (alreNorPopupListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                // The listener is cast to AlreNorFragment, so any other listener
                // implementation fails here with ClassCastException.
                AlreNorFragment alreNorFragment = (AlreNorFragment) alreNorPopupListener;
                // The post to delete is identified by the fragment's event, component and session
                // ids plus the popup's position.
                alreNorFragment.get_alreNorViewModel().deletePost(alreNorFragment.getNavArgs().eventId, alreNorFragment.getNavArgs().componentId, alreNorFragment.getNavArgs().sessionId, alreNorPopup.position);
                alreNorPopup.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(alreNorPopup, "this$0");
                AlreNorPopupListener alreNorPopupListener2 = alreNorPopup.listener;
                if (alreNorPopupListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                ((AlreNorFragment) alreNorPopupListener2).openUserProfile(alreNorPopup.user.getId());
                alreNorPopup.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(alreNorPopup, "this$0");
                AlreNorPopupListener alreNorPopupListener3 = alreNorPopup.listener;
                if (alreNorPopupListener3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
                AlreNorFragment alreNorFragment2 = (AlreNorFragment) alreNorPopupListener3;
                Context requireContext = alreNorFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The email subject is the localized discussion-report string with the popup
                // position appended; for example, position 7 gives that string followed by "7".
                InjectorRegistry.sendEmail(requireContext, alreNorFragment2.getString(R.string.email_report_subject_discussion) + alreNorPopup.position);
                alreNorPopup.dismiss();
                return;
        }
    }
}
