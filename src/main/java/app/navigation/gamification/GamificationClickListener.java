/*
 * Handles clicks on two controls of GamificationFragment, with kind choosing the control. Kind 0
 * starts QrReaderActivity for a result, using 24420 both as the request code and as the
 * "extra_qr_request_code" extra. Any other kind opens the gamification QR popup with the
 * fragment's event colors. That branch throws if those colors were never assigned.
 */
package app.navigation.gamification;

import android.content.Intent;
import android.view.View;

import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import com.quaderel.app.extension.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GamificationClickListener implements View.OnClickListener {

    public final int kind;
    public final GamificationFragment fragment;

    public GamificationClickListener(GamificationFragment gamificationFragment, int kind) {
        this.kind = kind;
        this.fragment = gamificationFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GamificationFragment gamificationFragment = this.fragment;
        // Kind 0 opens the QR reader, any other kind shows the QR popup.
        switch (kind) {
            case 0: {
                int defaultIndex = GamificationFragment.DEFAULT_INDEX;
                // Fails at once on a null fragment, before getContext or startActivityForResult
                // would be called.
                Intrinsics.checkNotNullParameter(gamificationFragment, "this$0");
                Intent intent = new Intent(gamificationFragment.getContext(), QrReaderActivity.class);
                // The extra and the request code share 24420, so any result handling keyed on that
                // code must change together with both.
                intent.putExtra("extra_qr_request_code", 24420);
                gamificationFragment.startActivityForResult(intent, 24420);
                return;
            }
            default: {
                int defaultIndex = GamificationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(gamificationFragment, "this$0");
                // _eventColors must be assigned before this click; while it is still null the
                // branch ends in the exception below instead of navigating.
                EventColorsDomainModel eventColorsDomainModel = gamificationFragment._eventColors;
                if (eventColorsDomainModel != null) {
                    UiExtensionsKt.navigateSafelyFromFragmentOf(gamificationFragment, new ActionGamificationFragmentToGamificationQrPopup(eventColorsDomainModel));
                    return;
                } else {
                    // Raises Kotlin's UninitializedPropertyAccessException naming the field, so
                    // this call never returns.
                    Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                    throw null;
                }
            }
        }
    }
}
