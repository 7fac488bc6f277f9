/*
 * Photo row view holder with a static helper that asks Picasso to load a link into an ImageView
 * using only cached data, reporting the outcome to an ImageLoadTask built with the view and the
 * link.
 */
package app.welvavio;

import android.view.View;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.ImageLoadTask;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }

    // Tries the offline cache first; the callback handles the result.
    public static void loadImage(ImageView imageView, String link) {
        RequestCreator requestCreator = Picasso.get().load(link);
        // The policy is set on the same RequestCreator before into() starts the request; setting
        // it afterwards would not affect this load.
        requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
        requestCreator.into(imageView, new ImageLoadTask(1, imageView, link));
    }
}
