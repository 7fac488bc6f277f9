/*
 * Turns a bitmap into a circular image for Picasso. It cuts the centred square out of the source,
 * paints it as a circle through a shader onto a new bitmap of that size, and recycles the
 * intermediate bitmaps. key() returns a fixed string, which Picasso uses to tell transformed
 * results apart in its cache.
 */
package app.ui.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class CircleBitmapCreator implements Transformation
{
    public static Bitmap createCircularBitmap( Bitmap source )
    {
        Intrinsics.checkNotNullParameter( source, "source" );
        int min = Math.min( source.getWidth(), source.getHeight() );
        // Crops the centred square: a 300x200 source gives min 200, an x offset of 50 and a y
        // offset of 0.
        Bitmap bitmapCropped = Bitmap.createBitmap( source, ( source.getWidth() - min ) / 2, ( source.getHeight() - min ) / 2, min, min );
        Intrinsics.checkNotNullExpressionValue( bitmapCropped, "createBitmap(source, x, y, size, size)" );
        Bitmap.Config config = source.getConfig();
        // createBitmap can return the source object itself. In that case source is not recycled
        // here but later, through bitmapCropped.
        if ( !Intrinsics.areEqual( bitmapCropped, source ) )
            source.recycle();
        // Uses the config read from source before it may have been recycled.
        Bitmap bitmapCircle = Bitmap.createBitmap( min, min, config );
        Intrinsics.checkNotNullExpressionValue( bitmapCircle, "createBitmap(size, size, source.config)" );
        Canvas canvas = new Canvas( bitmapCircle );
        Paint paint = new Paint();
        paint.setShader( new BitmapShader( bitmapCropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );
        paint.setAntiAlias( true );
        // Centre and radius are both half the side, so for min 200 the circle sits at (100, 100)
        // with radius 100 and touches all four edges.
        float r = min / 2f;
        canvas.drawCircle( r, r, r, paint );
        bitmapCropped.recycle();
        return bitmapCircle;
    }

    @Override
    public Bitmap transform( Bitmap source )
    {
        return createCircularBitmap( source );
    }

    @Override
    public String key()
    {
        return "circle";
    }
}
