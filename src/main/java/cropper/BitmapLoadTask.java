/*
 * Loads an image from a Uri on a background thread and delivers it to a CropImageView on the main
 * thread. The constructor fixes a target size from the screen. doInBackground decodes the image
 * through b_2.j, reads the EXIF orientation from a second stream on the same Uri, and packs both
 * into a BitmapWorkerResult. onPostExecute hands that result to the view if the view still exists.
 * The view is held weakly, so the task does not keep it alive.
 */
package cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask
{

    public final Context context;
    public final WeakReference viewRef;
    public final Uri uri;
    public final int reqWidth;
    public final int reqHeight;

    /**
     * The target size is the screen size divided by density when density exceeds 1, otherwise the
     * raw pixel size. For example, 1080x1920 pixels at density 2.0 gives scale 0.5 and a 540x960
     * request, while density 0.75 keeps 1080x1920.
     */
    public BitmapLoadTask(CropImageView view, Uri uri)
    {
        this.uri = uri;
        this.viewRef = new WeakReference(view);
        this.context = view.getContext();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float density = metrics.density;
        double scale = 1.0D;

        if (density > 1.0F)
        {
            scale = 1.0F / density;
        }

        this.reqWidth = (int)((double)metrics.widthPixels * scale);
        this.reqHeight = (int)((double)metrics.heightPixels * scale);
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        Context context = this.context;
        Uri uri = this.uri;

        // Any exception thrown by the decode becomes an error result carrying the Uri instead of
        // propagating.
        try
        {
            if (isCancelled())
            {
                return null;
            }

            DecodedBitmap decoded = com.theartofdev.edmodo.cropper.b_2.j(context, uri, this.reqWidth, this.reqHeight);

            // This is checked again after the decode, which can be slow, so a cancellation during
            // the decode stops work before EXIF is read.
            if (isCancelled())
            {
                return null;
            }

            Bitmap bitmap = decoded.bitmap;
            ExifInterface exif = null;

            // EXIF is optional: a failure to open or parse the stream is swallowed, which leaves
            // exif null and the rotation 0.
            try
            {
                InputStream stream = context.getContentResolver().openInputStream(uri);

                if (stream != null)
                {
                    ExifInterface readExif;

                    try
                    {
                        readExif = new ExifInterface(stream);
                    }
                    finally
                    {
                        try
                        {
                            stream.close();
                        }
                        catch (Exception ignored)
                        {
                        }
                    }
                    exif = readExif;
                }
            }
            catch (Exception ignored)
            {
            }

            DecodedBitmap rotated;

            if (exif != null)
            {
                // Map the EXIF orientation tag to a rotation in degrees
                int orientation = exif.getAttributeInt("Orientation", 1);
                // Only orientations 3, 6 and 8 give a rotation; the default of 1 when the tag is
                // absent, and any other value, stay at 0 degrees.
                int degrees = 0;

                if (orientation == 3)
                {
                    degrees = 180;
                }
                else if (orientation == 6)
                {
                    degrees = 90;
                }
                else if (orientation == 8)
                {
                    degrees = 270;
                }
                rotated = new DecodedBitmap(bitmap, degrees);
            }
            else
            {
                rotated = new DecodedBitmap(bitmap, 0);
            }

            // The result carries decoded.rotationDegrees and the EXIF angle; the bitmap itself is
            // passed through unrotated.
            return new BitmapWorkerResult(uri, rotated.bitmap, decoded.rotationDegrees, rotated.rotationDegrees);
        }
        catch (Exception e)
        {
            return new BitmapWorkerResult(uri, e);
        }
    }

    @Override
    public void onPostExecute(Object result)
    {
        BitmapWorkerResult workerResult = (BitmapWorkerResult)result;

        if (workerResult != null)
        {
            boolean delivered = false;
            CropImageView view;

            // An error result still counts as delivered, because it holds no bitmap. The bitmap
            // goes to view.f only when error is null, after w takes the result's rotation.
            if (!isCancelled() && (view = (CropImageView)this.viewRef.get()) != null)
            {
                view.T = null;
                view.h();
                if (workerResult.error == null)
                {
                    int degrees = view.w = workerResult.rotationDegrees;
                    view.f(workerResult.bitmap, 0, workerResult.uri, workerResult.sampleSize, degrees);
                }
                delivered = true;
            }

            // Nobody took the bitmap, so free it
            if (!delivered)
            {
                Bitmap bitmap = workerResult.bitmap;

                if (bitmap != null)
                {
                    bitmap.recycle();
                }
            }
        }
    }

}
