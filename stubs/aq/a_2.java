// Stand-in for Fotoapparat's photo-to-bitmap transformer under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): decodes a Photo into a zp.a_2 (BitmapPhoto), at the size
// that the given resolution transformer picks from the photo's own size.
package aq;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;
import io.fotoapparat.result.Photo;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1<Photo, zp.a_2> {
    private final Function1<Size, Size> resolutionTransformer;

    public a_2(Function1 resolutionTransformer) {
        this.resolutionTransformer = resolutionTransformer;
    }

    @Override
    public zp.a_2 invoke(Photo photo) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(photo.encodedImage, 0, photo.encodedImage.length);
        if (bitmap == null) {
            return null;
        }
        Size size = resolutionTransformer.invoke(new Size(bitmap.getWidth(), bitmap.getHeight()));
        if (size.getWidth() != bitmap.getWidth() || size.getHeight() != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
        }
        return new zp.a_2(bitmap, photo.rotationDegrees);
    }
}
