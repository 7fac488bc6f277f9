package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helper of the onboarding pages.
 */
public final class DashboardSearchConfigCreator {

    private DashboardSearchConfigCreator() {
    }

    /** Decodes a drawable resource into a new bitmap, which the caller may recycle. */
    public static Bitmap loadBitmap(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
