/*
 * Animates a crop between two states over 300 ms. On each frame it moves the overlay's crop
 * rectangle, eight point coordinates and the image view's nine matrix values from their start
 * values toward their end values, then redraws both views. Callers fill the public start and end
 * fields before starting the animation; those fields begin zeroed. The current fields are scratch
 * buffers that are rewritten on every frame.
 */
package cropper;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

import app.navigation.NavigationHelpers;

public final class CropAnimation extends Animation implements Animation.AnimationListener
{

    public final CropOverlayView cropOverlay;
    public final ImageView imageView;
    public final float[] startPoints = new float[8];
    public final float[] endPoints = new float[8];
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    public final float[] startMatrixValues = new float[9];
    public final float[] endMatrixValues = new float[9];
    public final RectF currentRect = new RectF();
    public final float[] currentPoints = new float[8];
    public final float[] currentMatrixValues = new float[9];

    /**
     * Fill-after keeps the last frame once the animation ends. Registering itself as listener
     * makes onAnimationEnd run, and the interpolator makes interpolatedTime start and finish
     * slowly.
     */
    public CropAnimation(ImageView imageView, CropOverlayView cropOverlay)
    {
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;
        this.setDuration(300L);
        this.setFillAfter(true);
        this.setInterpolator(new AccelerateDecelerateInterpolator());
        this.setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Each current value comes from NavigationHelpers.scaleAndOffset, given the end value, the
     * start value, interpolatedTime and the start value again. The overlay rectangle is set before
     * the points are passed to the overlay's g together with the image view's size.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        RectF currentRect = this.currentRect;
        float left = this.startRect.left;
        RectF endRect = this.endRect;
        currentRect.left = NavigationHelpers.scaleAndOffset(endRect.left, left, interpolatedTime, left);
        float top = this.startRect.top;
        currentRect.top = NavigationHelpers.scaleAndOffset(endRect.top, top, interpolatedTime, top);
        float right = this.startRect.right;
        currentRect.right = NavigationHelpers.scaleAndOffset(endRect.right, right, interpolatedTime, right);
        float bottom = this.startRect.bottom;
        currentRect.bottom = NavigationHelpers.scaleAndOffset(endRect.bottom, bottom, interpolatedTime, bottom);
        this.cropOverlay.setCropWindowRect(currentRect);

        int index;

        for (index = 0; index < this.currentPoints.length; ++index)
        {
            float startPoint = this.startPoints[index];

            this.currentPoints[index] = NavigationHelpers.scaleAndOffset(this.endPoints[index], startPoint, interpolatedTime, startPoint);
        }

        this.cropOverlay.g(this.currentPoints, this.imageView.getWidth(), this.imageView.getHeight());
        int matrixIndex = 0;

        for (; matrixIndex < this.currentMatrixValues.length; ++matrixIndex)
        {
            float startValue = this.startMatrixValues[matrixIndex];

            this.currentMatrixValues[matrixIndex] = NavigationHelpers.scaleAndOffset(this.endMatrixValues[matrixIndex], startValue, interpolatedTime, startValue);
        }

        // The matrix is read from the view, overwritten with this frame's values and set back on
        // the view; the invalidate calls then make both views redraw.
        Matrix imageMatrix = this.imageView.getImageMatrix();

        imageMatrix.setValues(this.currentMatrixValues);
        this.imageView.setImageMatrix(imageMatrix);
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The overlay and the matrix keep the last frame's values, because applyTransformation
        // wrote those values into the views themselves.
        this.imageView.clearAnimation();
    }
}
