/*
 * Acts as a load callback that makes a second attempt for the same url into the same ImageView
 * when a load fails. The constructor fixes the placeholder type, url and view. onSuccess does
 * nothing, and onError picks one of several call chains by type; the chains differ only in which
 * drawables and flags they set. Each retry passes null instead of this as its callback, so a
 * second failure does not re-enter this class.
 */
package app.menu;

import android.widget.ImageView;

import com.quaderel.viamedica.R;
import com.squareup.picasso.a0_2;
import com.squareup.picasso.g0_2;
import com.squareup.picasso.Callback;

public final class ImageLoadTask implements Callback {
    /**
     * Selects the branch in onError. Values 0 to 7 have their own cases, and any other value,
     * including a negative one, takes the default branch.
     */
    public final int placeholderType;
    public final String url;
    public final ImageView imageView;

    public ImageLoadTask(int placeholderType, ImageView imageView, String str) {
        this.placeholderType = placeholderType;
        this.url = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Builds a new call chain from scratch each time. The Exception argument is ignored, so every
     * kind of failure is handled alike.
     */
    @Override
    public void onError(Exception e) {
        switch (this.placeholderType) {
            // Type 0 is the only branch that uses icon_info, passed to g alone, and it sets d as
            // type 4 also does.
            case 0:
                g0_2 create = a0_2.d().f(this.url);
                create.g(R.drawable.icon_info);
                create.d = true;
                create.e(this.imageView, null);
                return;
            case 1:
                g0_2 create2 = a0_2.d().f(this.url);
                create2.g(R.drawable.placeholder_photo_triangles);
                create2.b(R.drawable.placeholder_photo_triangles);
                create2.e(this.imageView, null);
                return;
            case 2:
                g0_2 create3 = a0_2.d().f(this.url);
                create3.g(R.drawable.placeholder_photo_triangles);
                create3.b(R.drawable.placeholder_photo_triangles);
                create3.e(this.imageView, null);
                return;
            // Types 3, 6 and 7 set no drawable or flag and go straight to e.
            case 3:
                a0_2.d().f(this.url).e(this.imageView, null);
                return;
            // Type 4 is the only branch that also sets e on the nested b field, besides setting d
            // and passing the triangle drawable to both g and b.
            case 4:
                g0_2 create4 = a0_2.d().f(this.url);
                create4.b.e = true;
                create4.d = true;
                create4.g(R.drawable.placeholder_photo_triangles);
                create4.b(R.drawable.placeholder_photo_triangles);
                create4.e(this.imageView, null);
                return;
            case 5:
                g0_2 create5 = a0_2.d().f(this.url);
                create5.g(R.drawable.placeholder_photo_triangles);
                create5.b(R.drawable.placeholder_photo_triangles);
                create5.e(this.imageView, null);
                return;
            case 6:
                a0_2.d().f(this.url).e(this.imageView, null);
                return;
            case 7:
                a0_2.d().f(this.url).e(this.imageView, null);
                return;
            // Types 1, 2 and 5 and any unlisted value share this chain, which passes the triangle
            // drawable to both g and b.
            default:
                g0_2 create6 = a0_2.d().f(this.url);
                create6.g(R.drawable.placeholder_photo_triangles);
                create6.b(R.drawable.placeholder_photo_triangles);
                create6.e(this.imageView, null);
                return;
        }
    }
}
