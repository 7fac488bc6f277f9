/*
 * Callbacks fired by the photo modal's buttons; onPhotoSelected may receive null.
 */
package app.editprofile2;

import android.net.Uri;

public interface AddPhotoOptionsListener {

    public void onPhotoSelected(Uri uri);

    public void onTakePhotoSelected() ;

    public void onChooseFromGallery() ;

}
