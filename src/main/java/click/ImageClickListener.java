package click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import banners.BannerDomainModel;

/**
 * Click on a banner image; kind 1 (the general schedule's banners) opens the banner's redirect
 * address in the browser, and a banner without one does nothing.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;
    public final Object item;

    public ImageClickListener(int kind, View view, Object item) {
        this.kind = kind;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View clicked) {
        if (kind == 1) {
            String url = ((BannerDomainModel) item).redirectUrl;
            if (url != null && !url.isEmpty()) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }
}
