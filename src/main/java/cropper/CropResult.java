/*
 * Holds only a bitmap: the bitmap constructor keeps it, and the other two constructors leave it
 * null and drop their arguments.
 */
package cropper;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropResult
{

    public final Bitmap bitmap;

    public CropResult(Bitmap bitmap, int sampleSize)
    {
        this.bitmap = bitmap;
    }

    public CropResult(Uri uri, int sampleSize)
    {
        this.bitmap = null;
    }

    public CropResult(Exception error)
    {
        this.bitmap = null;
    }

}
