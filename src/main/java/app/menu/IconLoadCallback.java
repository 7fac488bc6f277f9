package app.menu;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback of a menu icon first tried from the offline cache: on a cache miss the icon is
 * loaded again from the network into the same view.
 */
public final class IconLoadCallback implements Callback {

    public final int kind;
    public final ImageView view;
    public final String url;

    public IconLoadCallback(int kind, ImageView view, String url) {
        this.kind = kind;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        Picasso.get().load(url).into(view);
    }
}
