package com.squareup.picasso;

import java.io.File;

/**
 * Stand-in for com.squareup.picasso.Picasso under its shipped name: d() is Picasso.get(), f(path)
 * and e(file) are load. Hands on to the real singleton.
 */
public final class a0_2 {

    public final Picasso picasso;

    private a0_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static a0_2 d() {
        return new a0_2(Picasso.get());
    }

    public g0_2 f(String path) {
        if (path != null && path.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new g0_2(picasso, path == null ? null : android.net.Uri.parse(path));
    }

    public g0_2 e(File file) {
        return new g0_2(picasso, file == null ? null : android.net.Uri.fromFile(file));
    }
}
