/*
 * Carries a BitmapLoadTask outcome to the main thread: either a bitmap with its Uri and two ints,
 * or the Uri with the exception that stopped loading.
 */
package cropper;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapWorkerResult
{

    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;
    public final int sampleSize;
    public final int rotationDegrees;

    public BitmapWorkerResult(Uri uri, Bitmap bitmap, int sampleSize, int rotationDegrees)
    {
        this.uri = uri;
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.error = null;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * In this error form the bitmap is null and both ints are 0.
     */
    public BitmapWorkerResult(Uri uri, Exception error)
    {
        this.uri = uri;
        this.bitmap = null;
        this.sampleSize = 0;
        this.error = error;
        this.rotationDegrees = 0;
    }

}
