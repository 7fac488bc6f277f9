// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is
// not served): shows an image, rotated by w degrees and scaled by the scale type, under a
// CropOverlayView, and crops the bitmap to the overlay's window. Loading from a URI runs the
// library's own worker, cropper.BitmapLoadTask (held in T), which hands the bitmap to
// f(bitmap, imageResource, uri, sampleSize, degrees) after h() cleared the old one. e(degrees) rotates.
// getCroppedImageAsync() tells the OnCropImageCompleteListener the result on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import cropper.BitmapLoadTask;
import cropper.CropResult;
import java.lang.ref.WeakReference;

public class CropImageView extends FrameLayout {
    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The task loading the image from a URI, if one runs. */
    public WeakReference<BitmapLoadTask> T;
    /** Degrees the image is rotated by. */
    public int w;
    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final ProgressBar progressBar;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private int sampleSize = 1;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private boolean autoZoomEnabled = true;
    private boolean showProgressBar = true;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlayView(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
        progressBar.setVisibility(show && T != null ? View.VISIBLE : View.GONE);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        layoutImage();
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    /**
     * The flag is stored but never read here, whereas the library, when it is on, zooms the image
     * as the crop window shrinks.
     */
    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        f(bitmap, 0, null, 1, 0);
    }

    public void setImageUriAsync(Uri uri) {
        BitmapLoadTask running = T != null ? T.get() : null;
        if (running != null) {
            running.cancel(true);
        }
        h();
        BitmapLoadTask task = new BitmapLoadTask(this, uri);
        T = new WeakReference<>(task);
        progressBar.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** clearImage() */
    public void h() {
        bitmap = null;
        sampleSize = 1;
        w = 0;
        imageView.setImageBitmap(null);
        overlay.reset();
    }

    /** setBitmap(bitmap, imageResource, imageUri, loadSampleSize, degreesRotated) */
    public void f(Bitmap bitmap, int imageResource, Uri imageUri, int loadSampleSize, int degreesRotated) {
        this.bitmap = bitmap;
        sampleSize = loadSampleSize;
        w = degreesRotated;
        progressBar.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
        overlay.reset();
        layoutImage();
    }

    /** rotateImage(degrees) */
    public void e(int degrees) {
        w = ((w + degrees) % 360 + 360) % 360;
        overlay.reset();
        layoutImage();
    }

    /**
     * The crop runs at once on the calling thread and only the listener call is posted, unlike the
     * library, which crops in a background task.
     */
    public void getCroppedImageAsync() {
        final CropResult result = crop();
        post(() -> {
            if (listener != null) {
                listener.onCropImageComplete(this, result);
            }
        });
    }

    private CropResult crop() {
        if (bitmap == null) {
            return new CropResult(new IllegalStateException("No image to crop"));
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF area = overlay.getCropWindowRect();
        inverse.mapRect(area);
        int left = Math.max(0, (int) area.left);
        int top = Math.max(0, (int) area.top);
        int right = Math.min(bitmap.getWidth(), (int) Math.ceil(area.right));
        int bottom = Math.min(bitmap.getHeight(), (int) Math.ceil(area.bottom));
        if (right <= left || bottom <= top) {
            return new CropResult(new IllegalStateException("Empty crop window"));
        }
        Matrix rotation = new Matrix();
        rotation.setRotate(w);
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top, rotation, true);
        return new CropResult(cropped, sampleSize);
    }

    private void layoutImage() {
        int width = getWidth();
        int height = getHeight();
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        boolean turned = w % 180 != 0;
        float rw = turned ? bh : bw;
        float rh = turned ? bw : bh;
        float fit = Math.min(width / rw, height / rh);
        float scale;
        switch (scaleType) {
            case CENTER_CROP:
                scale = Math.max(width / rw, height / rh);
                break;
            case CENTER:
                scale = 1f;
                break;
            case CENTER_INSIDE:
                scale = Math.min(1f, fit);
                break;
            default:
                scale = fit;
        }
        imageMatrix.reset();
        imageMatrix.postTranslate(-bw / 2, -bh / 2);
        imageMatrix.postRotate(w);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(width / 2f, height / 2f);
        imageView.setImageMatrix(imageMatrix);
        float[] corners = {0, 0, bw, 0, bw, bh, 0, bh};
        imageMatrix.mapPoints(corners);
        overlay.g(corners, width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layoutImage();
    }
}
