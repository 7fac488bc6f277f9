/*
 * Base class for map shapes that can be drawn and hit-tested. The constructor builds four paints
 * from one hex color and stroke width; subclasses pick among them in draw and supply their own
 * contains test. transform recomputes the current bounds from the untouched original bounds, so a
 * shape can be re-projected for each new pan or zoom matrix without errors building up.
 */
package map.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapShape {

    public final RectF originalBounds;
    public RectF bounds;
    public final Integer layerId;
    public final String locationName;
    public boolean isVisible;
    public boolean isHighlighted;
    public final boolean isOutlined;
    public final Paint fillPaint;
    public final Paint highlightPaint;
    public final Paint strokePaint;
    public final Paint labelPaint;

    public MapShape(RectF originalBounds,
                    RectF bounds,
                    Integer layerId,
                    String locationName,
                    boolean isVisible,
                    boolean isHighlighted,
                    String colorHex,
                    float strokeWidth,
                    DisplayMetrics displayMetrics,
                    boolean isOutlined) {
        this.originalBounds = originalBounds;
        this.bounds = bounds;
        this.layerId = layerId;
        this.locationName = locationName;
        this.isVisible = isVisible;
        this.isHighlighted = isHighlighted;
        this.isOutlined = isOutlined;

        // The fill paint uses half opacity (alpha 128) and the highlight paint a quarter (64), and
        // both also stroke the edge. Because setAlpha comes after setColor, it overrides any alpha
        // given in colorHex, while the stroke paint keeps the color's own alpha.
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // construction fails on a bad colorHex.
        fillPaint.setColor(Color.parseColor(colorHex));
        fillPaint.setAlpha(128);
        this.fillPaint = fillPaint;

        Paint highlightedPaint = new Paint();
        highlightedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightedPaint.setStrokeWidth(strokeWidth);
        highlightedPaint.setColor(Color.parseColor(colorHex));
        highlightedPaint.setAlpha(64);
        this.highlightPaint = highlightedPaint;

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(colorHex));
        this.strokePaint = strokePaint;

        Paint labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        // Without display metrics the label keeps Paint's default text size. With them, 14sp is
        // converted to pixels, e.g. 28 px at a font scale of 2.
        if (displayMetrics != null) {
            labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, displayMetrics));
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = labelPaint;
    }

    public abstract boolean contains(float x, float y);

    public abstract void draw(Canvas canvas);

    public void transform(Matrix transformationMatrix) {
        Intrinsics.checkNotNullParameter(transformationMatrix, "transformationMatrix");
        RectF transformedBounds = new RectF();
        // Maps originalBounds rather than the current bounds, so applying the same matrix twice
        // gives the same result instead of compounding.
        transformationMatrix.mapRect(transformedBounds, originalBounds);
        bounds = transformedBounds;
    }
}
