// Stand-in for Fotoapparat's BitmapPhoto under the name R8 gave it (io.fotoapparat:fotoapparat is not
// served): a = the decoded bitmap, b = the rotation that shows it upright, in degrees.
package zp;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap a;
    public final int b;

    public a_2(Bitmap bitmap, int rotationDegrees) {
        a = bitmap;
        b = rotationDegrees;
    }
}
