/*
 * A map shape drawn as an ellipse when shapeType is 0 and as a rectangle for any other value,
 * rotated about its centre by a fixed angle in degrees. Hit testing uses the current bounds
 * without applying the rotation. Draw applies the rotation on a saved canvas.
 */
package map.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.Intrinsics;

public final class RotatableShape extends MapShape {

    public final int shapeType;
    public final float rotation;

    public RotatableShape(RectF originalBounds,
                          int layerId,
                          String locationName,
                          boolean isHighlighted,
                          String colorHex,
                          float strokeWidth,
                          DisplayMetrics displayMetrics,
                          boolean isOutlined,
                          float rotation,
                          int shapeType) {
        super(originalBounds, originalBounds, layerId, locationName, false, isHighlighted, colorHex, strokeWidth, displayMetrics, isOutlined);

        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");

        this.shapeType = shapeType;
        this.rotation = rotation;
    }

    @Override
    public final boolean contains(float x, float y) {
        switch (this.shapeType) {
            case 0: {
                // Ellipse equation scaled by the squared semi-axes.
                float ellipseValue = (float) Math.pow((x - this.bounds.centerX()), 2) * (float) Math.pow((this.bounds.height() / 2), 2)
                        + (float) Math.pow((y - this.bounds.centerY()), 2) * (float) Math.pow((this.bounds.width() / 2), 2);

                // Multiplying out avoids dividing by the semi-axes. For bounds 0..4 by 0..2 (a=2,
                // b=1), the point (3,1) gives 1 ≤ 4 and is inside, while (4.5,1) gives 6.25 > 4
                // and is outside.
                return ellipseValue <= (float) Math.pow((this.bounds.width() / 2), 2) * (float) Math.pow((this.bounds.height() / 2), 2);
            }
            default:
                // RectF.contains includes the left and top edges, excludes the right and bottom
                // ones, and is false for an empty rectangle.
                return this.bounds.contains(x, y);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint fillPaint = this.fillPaint;
        Paint highlightPaint = this.highlightPaint;
        Paint strokePaint = this.strokePaint;

        int shapeType = this.shapeType;
        boolean isOutlined = this.isOutlined;
        float rotation = this.rotation;

        switch (shapeType) {
            case 0:
                // save and restore bracket the rotation so that it does not carry over to later
                // shapes drawn on the same canvas.
                canvas.save();
                canvas.rotate(rotation, this.bounds.centerX(), this.bounds.centerY());
                // A highlighted shape draws the quarter-opacity fill and then an opaque outline.
                // Otherwise isOutlined chooses between an outline only and the half-opacity fill.
                if (this.isHighlighted) {
                    canvas.drawOval(this.bounds, highlightPaint);
                    canvas.drawOval(this.bounds, strokePaint);
                } else {
                    if (isOutlined)
                        canvas.drawOval(this.bounds, strokePaint);
                    else
                        canvas.drawOval(this.bounds, fillPaint);
                }
                canvas.restore();
                break;
            default:
                canvas.save();
                canvas.rotate(rotation, this.bounds.centerX(), this.bounds.centerY());
                if (this.isHighlighted) {
                    canvas.drawRect(this.bounds, highlightPaint);
                    canvas.drawRect(this.bounds, strokePaint);
                } else {
                    if (isOutlined)
                        canvas.drawRect(this.bounds, strokePaint);
                    else
                        canvas.drawRect(this.bounds, fillPaint);
                }
                canvas.restore();
                break;
        }
    }
}
