/*
 * Pairs a bitmap with a rotation in degrees; BitmapLoadTask builds one of these after decoding and
 * another from EXIF.
 */
package cropper;

import android.graphics.Bitmap;

public final class DecodedBitmap
{

    public final Bitmap bitmap;
    public final int rotationDegrees;

    public DecodedBitmap(Bitmap bitmap, int rotationDegrees)
    {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

}
