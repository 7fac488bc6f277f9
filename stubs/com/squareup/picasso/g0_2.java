package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for com.squareup.picasso.RequestCreator under its shipped name, a real RequestCreator.
 * The shipped code sets some options by writing fields: c = noFade, d = deferred (fit), and on b
 * (the request data) c/d = target width/height, e = centerInside, f = onlyScaleDown; they are
 * applied when the request is started. Methods: f = networkPolicy, g = placeholder, b = error,
 * e = into(ImageView, Callback), c = fetch(Callback).
 */
public final class g0_2 extends RequestCreator {

    /** The request data options written by the shipped code. */
    public static final class Data {
        public int c;
        public int d;
        public boolean e;
        public boolean f;

        /** resize(width, height). */
        public Data a(int width, int height) {
            if (width < 0 || height < 0) {
                throw new IllegalArgumentException("Width and height must be positive number or 0.");
            }
            if (width == 0 && height == 0) {
                throw new IllegalArgumentException("At least one dimension has to be positive number.");
            }
            this.c = width;
            this.d = height;
            return this;
        }
    }

    public final Data b = new Data();
    public boolean c;
    public boolean d;

    g0_2(Picasso picasso, Uri uri) {
        super(picasso, uri, 0);
    }

    public g0_2 f(NetworkPolicy policy) {
        networkPolicy(policy);
        return this;
    }

    public g0_2 g(int placeholderResId) {
        placeholder(placeholderResId);
        return this;
    }

    public g0_2 b(int errorResId) {
        error(errorResId);
        return this;
    }

    public void e(ImageView target, Callback callback) {
        applyOptions();
        into(target, callback);
    }

    public void c(Callback callback) {
        applyOptions();
        fetch(callback);
    }

    private void applyOptions() {
        if (c) {
            noFade();
        }
        if (d) {
            fit();
        }
        if (b.c != 0 || b.d != 0) {
            resize(b.c, b.d);
        }
        if (b.e) {
            centerInside();
        }
        if (b.f) {
            onlyScaleDown();
        }
    }
}
