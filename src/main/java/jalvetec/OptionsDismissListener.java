/*
 * Runs one of two actions when a popup is dismissed. For type 0 it takes the popup's fragment and
 * audio-visual item and downloads the item's attachment through InjectorRegistry.downloadFile,
 * using the item's title and attachment URL. For any other type it puts a PhotoFragment's activity
 * window back into fullscreen. OptionsClickListener installs the type-0 form just before it
 * dismisses the popup.
 */
package jalvetec;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import util.InjectorRegistry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss callback whose target depends on type: 0 expects an AudioVisualPhotoOptionsPopup, any other
 * value a PhotoFragment; a wrong target fails the cast.
 */
public final class OptionsDismissListener implements PopupWindow.OnDismissListener {

    public final int type;

    public final Object target;

    public OptionsDismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AudioVisualPhotoOptionsPopup popup = (AudioVisualPhotoOptionsPopup) target;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                // popup.fragment is cast to JalveTecPhotoGalleryFragment, so the popup must have
                // been opened from that fragment or the cast throws.
                JalveTecPhotoGalleryFragment jalveTecPhotoGalleryFragment = (JalveTecPhotoGalleryFragment) popup.fragment;
                AudioVisualDomainModel audioVisual = popup.audioVisual;
                Intrinsics.checkNotNullParameter(audioVisual, "audioVisual");
                Context context = jalveTecPhotoGalleryFragment.getContext();
                // A null context means the fragment is detached, and the download is then skipped
                // without any error.
                if (context != null) {
                    AttachmentDomainModel attachment = audioVisual.attachment;
                    // The attachment must be non-null; checkNotNull throws otherwise, so items
                    // without an attachment fail here.
                    Intrinsics.checkNotNull(attachment);
                    InjectorRegistry.downloadFile(context, audioVisual.title, attachment.url);
                    break;
                }
                break;
            default:
                PhotoFragment photoFragment = (PhotoFragment) target;
                int defaultValue = PhotoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                Activity activity = photoFragment.getActivity();
                // A detached fragment is not tolerated here: a null activity makes checkNotNull
                // throw.
                Intrinsics.checkNotNull(activity);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }
}
