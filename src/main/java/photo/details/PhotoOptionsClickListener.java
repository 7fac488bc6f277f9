/*
 * Handles one click on the photo screen according to kind. It either sets the photo's liked status
 * through the fragment's PhotoViewModel or navigates up from the fragment.
 */
package photo.details;

import android.view.View;

import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;

import androidx.navigation.fragment.FragmentKt;

public final class PhotoOptionsClickListener implements View.OnClickListener {

    /**
     * Fixed per listener, so separate instances are created for the unlike, like and back actions.
     */
    public final int kind;

    public final PhotoFragment fragment;

    public PhotoOptionsClickListener(PhotoFragment photoFragment, int kind) {
        this.kind = kind;
        this.fragment = photoFragment;
    }

    // kind 0 removes the like, 1 likes the photo, anything else navigates back
    @Override
    public final void onClick(View view) {
        PhotoFragment photoFragment = this.fragment;
        switch (this.kind) {
            case 0:
                photoFragment.getPhotoViewModel().updatePhotoIsLikedStatus(false);
                break;
            case 1:
                photoFragment.getPhotoViewModel().updatePhotoIsLikedStatus(true);
                break;
            default:
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host when clicked.
                FragmentKt.findNavController(photoFragment).navigateUp();
                break;
        }
    }
}
