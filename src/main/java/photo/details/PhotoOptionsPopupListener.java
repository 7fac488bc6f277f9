/*
 * Handles clicks for one photo on the photo screen. Depending on kind, it either opens an options
 * popup for that photo or opens the profile of the photo's user. The popup is built from the
 * fragment's activity, the photo, an inflated layout, the fragment itself, and a flag that is true
 * when the current user does not own the photo. When the popup is dismissed, an
 * OptionsDismissListener bound to the fragment runs.
 */
package photo.details;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;
import jalvetec.OptionsDismissListener;
import app.privario.PrivaRioDomainModel;

public final class PhotoOptionsPopupListener implements View.OnClickListener {

    public final int kind;

    public final PhotoFragment fragment;

    /**
     * The photo whose options or author profile this listener acts on; its user id drives both the
     * ownership check and the profile call.
     */
    public final PrivaRioDomainModel photo;

    public PhotoOptionsPopupListener(PhotoFragment photoFragment, PrivaRioDomainModel privaRioDomainModel, int kind) {
        this.kind = kind;
        this.fragment = photoFragment;
        this.photo = privaRioDomainModel;
    }

    // kind 0 shows the options popup, any other value opens the photo author's profile
    @Override
    public final void onClick(View it) {
        PrivaRioOptionsPopup popup;
        int kind = this.kind;
        PrivaRioDomainModel privaRioDomainModel = this.photo;
        PhotoFragment photoFragment = this.fragment;
        switch (kind) {
            case 0:
                // The popup layout takes its layout params from the fragment's root view (not attached), so the
                // root view must already exist when clicked.
                View popupView = photoFragment.getLayoutInflater().inflate(R.layout.popup_photo_booth_options, (CoordinatorLayout) photoFragment.findCachedView(R.id.main_root_view), false);
                FragmentActivity activity = photoFragment.getActivity();
                // checkNotNull throws if the fragment is no longer attached to an activity at
                // click time.
                Intrinsics.checkNotNull(activity);
                // The third argument negates isPhotoOwner, so it is true for photos posted by
                // other users.
                popup = new PrivaRioOptionsPopup(activity, privaRioDomainModel, !photoFragment.getPhotoViewModel().isPhotoOwner(privaRioDomainModel.user.getId()), photoFragment, popupView);
                popup.setTouchable(true);
                // An empty ColorDrawable gives the window a background drawable without adding a
                // visible colour.
                popup.setBackgroundDrawable(new ColorDrawable());
                // The popup itself is the touch interceptor, so it sees touch events before the
                // window handles them.
                popup.setTouchInterceptor(popup);
                popup.setOnDismissListener(new OptionsDismissListener(photoFragment, 1));
                // 17 is Gravity.CENTER, so the popup appears centered over the fragment's view
                // with zero x and y offset.
                popup.showAtLocation(photoFragment.getView(), 17, 0, 0);
                return;
            case 1:
                // kind 1 and every other non-zero kind open the profile of the photo's user by id.
                photoFragment.openUserProfile(privaRioDomainModel.user.getId());
                return;
            default:
                photoFragment.openUserProfile(privaRioDomainModel.user.getId());
                return;
        }
    }
}
