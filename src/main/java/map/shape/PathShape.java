/*
 * A map shape outlined by an arbitrary path. It keeps the path in source coordinates plus a
 * transformed copy, and transform rebuilds that copy from the source each time. Both draw and
 * contains work on the transformed copy, so it must be non-null before either is used.
 */
package map.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.Intrinsics;

public final class PathShape extends MapShape {

    public final Path originalPath;
    public Path transformedPath;

    public PathShape(RectF originalBounds,
                     int layerId,
                     String locationName,
                     boolean isHighlighted,
                     String colorHex,
                     float strokeWidth,
                     DisplayMetrics displayMetrics,
                     boolean isOutlined,
                     Path originalPath,
                     Path transformedPath) {
        // The shape starts with isVisible false, and the same rectangle is used as original and
        // current bounds.
        super(originalBounds, originalBounds, layerId, locationName, false, isHighlighted, colorHex, strokeWidth, displayMetrics, isOutlined);
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        this.originalPath = originalPath;
        this.transformedPath = transformedPath;
    }

    @Override
    public final boolean contains(float x, float y) {
        Path transformedPath = this.transformedPath;
        Intrinsics.checkNotNullParameter(transformedPath, "<this>");
        // A 2x2 square around the point is intersected with the shape's path.
        Path square = new Path();
        square.moveTo(x - 1.0F, y - 1.0F);
        square.lineTo(x - 1.0F, y + 1.0F);
        square.lineTo(x + 1.0F, y + 1.0F);
        square.lineTo(x + 1.0F, y - 1.0F);
        square.lineTo(x - 1.0F, y - 1.0F);
        Path intersection = new Path();
        // Any overlap leaves a non-empty intersection, so a point less than one unit outside the
        // path still counts as inside. This gives thin shapes a usable touch target.
        intersection.op(transformedPath, square, Path.Op.INTERSECT);
        return !intersection.isEmpty();
    }

    @Override
    public final void draw(Canvas canvas) {
        // A highlighted shape gets the translucent fill with the outline on top. Otherwise
        // isOutlined picks between an outline only and the half-opacity fill.
        if (this.isHighlighted) {
            canvas.drawPath(this.transformedPath, this.highlightPaint);
            canvas.drawPath(this.transformedPath, this.strokePaint);
        } else {
            if (this.isOutlined)
                canvas.drawPath(this.transformedPath, this.strokePaint);
            else
                canvas.drawPath(this.transformedPath, this.fillPaint);
        }
    }

    @Override
    public final void transform(Matrix transformationMatrix) {
        Intrinsics.checkNotNullParameter(transformationMatrix, "transformationMatrix");
        // The base call updates bounds first, so bounds and path stay in step under the same
        // matrix.
        super.transform(transformationMatrix);
        Path transformedPath = new Path();
        this.originalPath.transform(transformationMatrix, transformedPath);
        this.transformedPath = transformedPath;
    }
}
