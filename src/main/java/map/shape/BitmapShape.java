/*
 * Draws a bitmap stretched to fill its bounds. Its contains always answers false, so the shape
 * never counts as hit.
 */
package map.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BitmapShape extends MapShape {

    public final Bitmap bitmap;

    public BitmapShape(RectF bounds,
                       Bitmap bitmap) {
        // The same rectangle serves as original and current bounds, and draw ignores the paints
        // built from the black color.
        super(bounds, bounds, null, null, false, false, "#000000", 1f, null, false);
        this.bitmap = bitmap;
    }

    @Override
    public final boolean contains(float x, float y) {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, (android.graphics.Rect) null, this.bounds, (Paint) null);
    }
}
