/*
 * Lets a photo page switch swiping in its ViewPager2 on or off as the user moves the image.
 */
package photoviewer;

import android.view.View;

import com.quaderel.viamedica.R;
import com.ortiz.touchview.TouchImageView;

import zoom.OnTouchImageViewListener;

public final class PhotoZoomListener implements OnTouchImageViewListener {
    public final ViewPagerViewHolder holder;
    public final View itemView;

    /**
     * itemView is the page view the adapter bound, so the lookup in onMove reaches that page's
     * image.
     */
    public PhotoZoomListener(ViewPagerViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    // Paging is only allowed while the photo is not zoomed in
    public final void onMove() {
        this.holder.viewPager.setUserInputEnabled(((TouchImageView) this.itemView.findViewById(R.id.item_audio_visual_viewer_photo_image_view)).a == 1.0F);
    }
}
