// Stand-in for Android-Image-Cropper's BitmapUtils under the name R8 gave it
// (com.theartofdev.edmodo:android-image-cropper is not served): j() decodes an image from a content
// URI, sampled down by a power of two until it fits the requested size.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import cropper.DecodedBitmap;
import java.io.IOException;
import java.io.InputStream;

public final class b_2 {
    private b_2() {
    }

    /** decodeSampledBitmap(context, uri, reqWidth, reqHeight): the bitmap and its sample size. */
    public static DecodedBitmap j(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            int sampleSize = 1;
            while (options.outWidth / sampleSize > reqWidth || options.outHeight / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                throw new RuntimeException("Failed to decode image: " + uri);
            }
            return new DecodedBitmap(bitmap, sampleSize);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load sampled bitmap: " + uri, e);
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                throw new IOException("No stream for " + uri);
            }
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }
}
