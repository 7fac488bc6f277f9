/*
 * Handles a long press on a photo by opening an options popup over the hosting fragment, with type
 * choosing between the audio-visual gallery popup and the photo booth popup. Both branches run one
 * sequence: inflate the popup layout against the fragment's main_root_view, build the popup from
 * the activity, the item, the fragment and that view, make it touchable with a plain background,
 * route its touches to the popup itself, and show it centered. Returning true consumes the press.
 */
package app.privetro;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import app.privario.PrivaRioDomainModel;
import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup;
import app.ui.privario.PrivaRioHostCallbacks;
import app.ui.privario.PrivaRioViewHolder;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.viamedica.R;

import java.util.Objects;

public final class PopupOptionsLongClickListener implements View.OnLongClickListener {
    public final int type;
    /**
     * callbacks and item are untyped so one class serves both branches; their real types are only
     * checked by the casts in onLongClick.
     */
    public final Object callbacks;
    public final Object item;

    public PopupOptionsLongClickListener(int type, Object callbacks, Object item) {
        this.type = type;
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 opens the options of an audio-visual gallery photo, any other type those of a photo booth photo.
        switch (this.type) {
            // Needs callbacks to be an JalveTecPhotoGalleryFragment and item an
            // AudioVisualDomainModel, or the casts throw ClassCastException.
            case 0: {
                PhotoGalleryHostCallbacks photoGalleryHostCallbacks = (PhotoGalleryHostCallbacks) this.callbacks;
                AudioVisualDomainModel audioVisualFile = (AudioVisualDomainModel) this.item;
                JalveTecPhotoGalleryFragment fragment = (JalveTecPhotoGalleryFragment) photoGalleryHostCallbacks;
                // Inflating with a parent but attachToRoot false gives the layout its LayoutParams
                // without adding it to the screen; the cast throws if main_root_view is not a
                // CoordinatorLayout.
                View popupView = fragment.getLayoutInflater()
                        .inflate(R.layout.popup_audio_visual_photo_options,
                        (CoordinatorLayout) fragment.getCachedView(R.id.main_root_view), false);
                int mode = AudioVisualPhotoOptionsPopup.DEFAULT_VALUE;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FragmentActivity activity = fragment.requireActivity();
                AudioVisualPhotoOptionsPopup popup = new AudioVisualPhotoOptionsPopup(activity, audioVisualFile, fragment, popupView);
                popup.setTouchable(true);
                popup.setBackgroundDrawable(new ColorDrawable());
                // Passing the popup as touch interceptor requires it to implement
                // View.OnTouchListener, so it sees touches before the window handles them.
                popup.setTouchInterceptor(popup);
                // Gravity 17 is Gravity.CENTER, and offsets 0, 0 keep the popup centered over the
                // fragment's view.
                popup.showAtLocation(fragment.getView(), 17, 0, 0);
                return true;
            }
            // Needs callbacks to be a PrivaRioFragment and item a PrivaRioDomainModel.
            default: {
                PrivaRioHostCallbacks privaRioHostCallbacks = (PrivaRioHostCallbacks) this.callbacks;
                PrivaRioDomainModel photo = (PrivaRioDomainModel) this.item;
                int viewType = PrivaRioViewHolder.viewType;
                PrivaRioFragment fragment = (PrivaRioFragment) privaRioHostCallbacks;
                View popupView = fragment.getLayoutInflater()
                        .inflate(R.layout.popup_photo_booth_options,
                        (CoordinatorLayout) fragment.getCachedView(R.id.main_root_view), false);
                int mode = PrivaRioOptionsPopup.mode;
                // getActivity returns null when detached, which requireNonNull turns into a
                // NullPointerException.
                FragmentActivity activity = fragment.getActivity();
                Objects.requireNonNull(activity);
                // The popup receives !photoOwner, so its flag is true when isPhotoOwner says the
                // photo's user id is not the owner.
                boolean photoOwner = fragment.getPrivaRioViewModel().isPhotoOwner(photo.user.getId());
                PrivaRioOptionsPopup popup = new PrivaRioOptionsPopup(activity, photo, !photoOwner,
                        fragment, popupView);
                popup.setTouchable(true);
                popup.setBackgroundDrawable(new ColorDrawable());
                popup.setTouchInterceptor(popup);
                // Same display call as the gallery branch: centered over the fragment's view,
                // after touches are routed to the popup.
                popup.showAtLocation(fragment.getView(), 17, 0, 0);
                return true;
            }
        }
    }
}
