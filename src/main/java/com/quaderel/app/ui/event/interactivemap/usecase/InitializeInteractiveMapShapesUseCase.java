/*
 * Turns map locations and an optional background image into drawable shapes placed in viewport
 * coordinates. execute wraps the request body in a Single that runs on one of the two schedulers
 * given to the superclass, maps it through initializeShapes and delivers the result on the other.
 * initializeShapes loads the background with Picasso, takes the map bounds from the four static
 * min and max helpers, derives one uniform scale and an offset that centres the map, and then
 * turns each location figure into a PathShape or RotatableShape on top of a BitmapShape for the
 * background. All four helpers treat an ellipse's radius pair as a full width and height and a
 * rectangle's size pair as half extents, matching how the figures are drawn.
 */
package com.quaderel.app.ui.event.interactivemap.usecase;

import android.graphics.Bitmap;

import domain.base.ReactiveRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.base.SchedulersFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import interactivemap.EllipseShape;
import interactivemap.InteractiveMapLocationModel;
import interactivemap.PolygonShape;
import interactivemap.RectangleShape;

import app.helpdesk.ViewModelDispatcher;

import interactivemap.InitializeMapShapesBody;

import app.scheduling.IoSchedulerProvider;

import app.common.MappedResult;

import android.graphics.Path;
import android.graphics.RectF;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function1;

import map.shape.BitmapShape;
import map.shape.MapShape;
import map.shape.PathShape;
import map.shape.RotatableShape;

public final class InitializeInteractiveMapShapesUseCase extends ReactiveRequest {
    public InitializeInteractiveMapShapesUseCase(SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    }

    // Leftmost x of all figures, widened to at least half the background width.
    public static float calculateMinX(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Object figure : figures) {
            Float value;

            if (figure instanceof PolygonShape) {
                Iterable points = ((PolygonShape) figure).points;
                ArrayList pointValues = new ArrayList<>(((List) points).size());

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getFirst()).floatValue()));
                }

                // A polygon with no points gives null and adds no value; initializeShapes already
                // removes such polygons before calling this.
                value = pointValues.isEmpty() ? null : (Float) Collections.min(pointValues);
            } else if (figure instanceof EllipseShape) {
                EllipseShape ellipse = (EllipseShape) figure;

                // The radius is halved, so it acts as a full width: centre x 100 with radius x 40
                // reaches left to 80.
                value = ((Number) ellipse.center.getFirst()).floatValue() - ((Number) ellipse.radius.getFirst()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof RectangleShape)) {
                    // Only the three figure types are supported; any other object in the list
                    // throws.
                    throw new NoWhenBranchMatchedException();
                }

                RectangleShape rectangle = (RectangleShape) figure;

                // The size is not halved, so it acts as a half width: centre x 100 with size x 40
                // reaches left to 60.
                value = ((Number) rectangle.center.getFirst()).floatValue() - ((Number) rectangle.size.getFirst()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number minX = values.isEmpty() ? null : (Number) Collections.min(values);

        // Throws when no figure gave a value, so the list must hold at least one usable figure;
        // initializeShapes only calls this when it does.
        Intrinsics.checkNotNull(minX);

        float result = minX.floatValue();
        // The background is centred on the origin, so a 1000 px wide image spans -500 to 500; a
        // leftmost figure at 120 still yields -500.
        return backgroundImage != null ? Math.min(result, -backgroundImage.getWidth() / 2.0F) : result;
    }

    // Topmost y of all figures, widened to at least half the background height.
    public static float calculateMinY(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Object figure : figures) {
            Float value;

            if (figure instanceof PolygonShape) {
                Iterable points = ((PolygonShape) figure).points;
                ArrayList pointValues = new ArrayList<>(((List) points).size());

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getSecond()).floatValue()));
                }

                value = pointValues.isEmpty() ? null : (Float) Collections.min(pointValues);
            } else if (figure instanceof EllipseShape) {
                EllipseShape ellipse = (EllipseShape) figure;

                // Same rule as for x: centre y 50 with radius y 30 reaches up to 35.
                value = ((Number) ellipse.center.getSecond()).floatValue() - ((Number) ellipse.radius.getSecond()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof RectangleShape)) {
                    throw new NoWhenBranchMatchedException();
                }

                RectangleShape rectangle = (RectangleShape) figure;

                // Centre y 50 with size y 30 reaches up to 20.
                value = ((Number) rectangle.center.getSecond()).floatValue() - ((Number) rectangle.size.getSecond()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number minY = values.isEmpty() ? null : (Number) Collections.min(values);

        Intrinsics.checkNotNull(minY);

        float result = minY.floatValue();
        // A 600 px tall background pulls the top to at most -300.
        return backgroundImage != null ? Math.min(result, -backgroundImage.getHeight() / 2.0F) : result;
    }

    // Rightmost x of all figures, widened to at least half the background width.
    public static float calculateMaxX(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Object figure : figures) {
            Float value;

            if (figure instanceof PolygonShape) {
                Iterable points = ((PolygonShape) figure).points;
                ArrayList pointValues = new ArrayList<>(((List) points).size());

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getFirst()).floatValue()));
                }

                value = pointValues.isEmpty() ? null : (Float) Collections.max(pointValues);
            } else if (figure instanceof EllipseShape) {
                EllipseShape ellipse = (EllipseShape) figure;

                // Centre x 100 with radius x 40 reaches right to 120.
                value = ((Number) ellipse.center.getFirst()).floatValue() + ((Number) ellipse.radius.getFirst()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof RectangleShape)) {
                    throw new NoWhenBranchMatchedException();
                }

                RectangleShape rectangle = (RectangleShape) figure;

                // Centre x 100 with size x 40 reaches right to 140.
                value = ((Number) rectangle.center.getFirst()).floatValue() + ((Number) rectangle.size.getFirst()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number maxX = values.isEmpty() ? null : (Number) Collections.max(values);

        Intrinsics.checkNotNull(maxX);

        float result = maxX.floatValue();
        // A 1000 px wide background pushes the right edge to at least 500.
        return backgroundImage != null ? Math.max(result, backgroundImage.getWidth() / 2.0F) : result;
    }

    // Bottommost y of all figures, widened to at least half the background height.
    public static float calculateMaxY(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Object figure : figures) {
            Float value;

            if (figure instanceof PolygonShape) {
                Iterable points = ((PolygonShape) figure).points;
                ArrayList pointValues = new ArrayList<>(((List) points).size());

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getSecond()).floatValue()));
                }

                value = pointValues.isEmpty() ? null : (Float) Collections.max(pointValues);
            } else if (figure instanceof EllipseShape) {
                EllipseShape ellipse = (EllipseShape) figure;

                // Centre y 50 with radius y 30 reaches down to 65.
                value = ((Number) ellipse.center.getSecond()).floatValue() + ((Number) ellipse.radius.getSecond()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof RectangleShape)) {
                    throw new NoWhenBranchMatchedException();
                }

                RectangleShape rectangle = (RectangleShape) figure;

                // Centre y 50 with size y 30 reaches down to 80.
                value = ((Number) rectangle.center.getSecond()).floatValue() + ((Number) rectangle.size.getSecond()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number maxY = values.isEmpty() ? null : (Number) Collections.max(values);

        Intrinsics.checkNotNull(maxY);

        float result = maxY.floatValue();
        // A 600 px tall background pushes the bottom to at least 300.
        return backgroundImage != null ? Math.max(result, backgroundImage.getHeight() / 2.0F) : result;
    }

    public final io.reactivex.Single execute(InitializeMapShapesBody args) {
        // subscribeOn moves the work that follows, including the Picasso load in initializeShapes,
        // onto secondSource.
        io.reactivex.Single source = io.reactivex.Single.just(args).subscribeOn(this.secondSource);
        Function1<InitializeMapShapesBody, MappedResult> mapper = this::initializeShapes;
        // ViewModelDispatcher is the function SingleMap applies to the body, built around
        // initializeShapes as its mapper.
        ViewModelDispatcher dispatcher = new ViewModelDispatcher(2, mapper);

        // Equivalent to map followed by observeOn(firstSource), assembled directly from the
        // internal operator classes.
        return new io.reactivex.internal.operators.single.SingleObserveOn(new io.reactivex.internal.operators.single.SingleMap(source, dispatcher), this.firstSource);
    }

    /**
     * Lays the map out for the viewport: the map's bounds (its figures and the background, which is
     * centred on the origin) are scaled to fit the viewport and centred in it, and every location
     * figure becomes a shape in viewport coordinates; the location to select starts highlighted.
     */
    final MappedResult initializeShapes(InitializeMapShapesBody args) {
        Bitmap backgroundImage = null;
        if (args.backgroundImage != null) {
            try {
                // Picasso's get() blocks and refuses to run on the main thread, so this method
                // must be called from a background scheduler; a failed load leaves the map without
                // a background instead of failing the request.
                backgroundImage = Picasso.get().load(args.backgroundImage.url).get();
            } catch (java.io.IOException e) {
                backgroundImage = null;
            }
        }
        List<InteractiveMapLocationModel> locations = (List<InteractiveMapLocationModel>) args.locations;
        ArrayList figures = new ArrayList<>(locations.size());
        for (InteractiveMapLocationModel location : locations) {
            // Polygons with no points are kept out of the bounds calculation, but the drawing loop
            // below still visits them and adds a PathShape with an empty path.
            if (!(location.shape instanceof PolygonShape) || !((PolygonShape) location.shape).points.isEmpty()) {
                figures.add(location.shape);
            }
        }
        ArrayList<MapShape> shapes = new ArrayList<>();
        // Nothing to size against, so the result is an empty shape list with scale 1.
        if (figures.isEmpty() && backgroundImage == null) {
            return new MappedResult(shapes, 1.0F, 1.0F);
        }
        // With no figures the background must exist because of the early return above, and the
        // bounds are exactly the image's extent around the origin.
        float minX = figures.isEmpty() ? -backgroundImage.getWidth() / 2.0F : calculateMinX(figures, backgroundImage);
        float minY = figures.isEmpty() ? -backgroundImage.getHeight() / 2.0F : calculateMinY(figures, backgroundImage);
        float maxX = figures.isEmpty() ? backgroundImage.getWidth() / 2.0F : calculateMaxX(figures, backgroundImage);
        float maxY = figures.isEmpty() ? backgroundImage.getHeight() / 2.0F : calculateMaxY(figures, backgroundImage);
        // Flooring at 1 prevents division by zero when every figure collapses to a single point or
        // line.
        float width = Math.max(maxX - minX, 1.0F);
        float height = Math.max(maxY - minY, 1.0F);
        // One scale for both axes keeps proportions: a 2000 by 1000 map in a 1000 by 800 viewport
        // gives min(0.5, 0.8) = 0.5.
        float scale = Math.min(args.viewPortWidth / width, args.viewPortHeight / height);
        // A map point p lands at p * scale + offset; continuing the example with minX -1000,
        // offsetX = (1000 - 1000) / 2 + 500 = 500, so x = -1000 maps to 0, and with minY -500,
        // offsetY = (800 - 500) / 2 + 250 = 400, so y = -500 maps to 150.
        float offsetX = (args.viewPortWidth - width * scale) / 2.0F - minX * scale;
        float offsetY = (args.viewPortHeight - height * scale) / 2.0F - minY * scale;

        if (backgroundImage != null) {
            // The image rectangle is centred on the origin in map space and goes through the same
            // transform as the figures, so both stay aligned.
            RectF bounds = new RectF(
                    -backgroundImage.getWidth() / 2.0F * scale + offsetX,
                    -backgroundImage.getHeight() / 2.0F * scale + offsetY,
                    backgroundImage.getWidth() / 2.0F * scale + offsetX,
                    backgroundImage.getHeight() / 2.0F * scale + offsetY);
            // Added before any location shape, so the background sits first in the list.
            shapes.add(new BitmapShape(bounds, backgroundImage));
        }
        for (InteractiveMapLocationModel location : locations) {
            // With no id to select, no shape starts highlighted.
            boolean isHighlighted = args.locationIdToSelect != null && args.locationIdToSelect == location.id;
            Object shape = location.shape;
            if (shape instanceof PolygonShape) {
                PolygonShape polygon = (PolygonShape) shape;
                Path path = new Path();
                for (int index = 0; index < polygon.points.size(); index++) {
                    kotlin.Pair point = polygon.points.get(index);
                    float x = ((Number) point.getFirst()).floatValue() * scale + offsetX;
                    float y = ((Number) point.getSecond()).floatValue() * scale + offsetY;
                    // The first point starts the outline and each later point adds a straight
                    // edge; close() below joins the last point back to the first.
                    if (index == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                RectF bounds = new RectF();
                // The bounds come from the path after it has been moved into viewport coordinates.
                path.computeBounds(bounds, true);
                // The PathShape gets the path and a separate copy of it made by the Path copy
                // constructor.
                shapes.add(new PathShape(bounds, location.id, location.name, isHighlighted, polygon.color, polygon.thickness, args.displayMetrics, polygon.isTransparent, path, new Path(path)));
            } else if (shape instanceof EllipseShape) {
                EllipseShape ellipse = (EllipseShape) shape;
                float centerX = ((Number) ellipse.center.getFirst()).floatValue();
                float centerY = ((Number) ellipse.center.getSecond()).floatValue();
                float halfWidth = ((Number) ellipse.radius.getFirst()).floatValue() / 2.0F;
                float halfHeight = ((Number) ellipse.radius.getSecond()).floatValue() / 2.0F;
                // Halving the radius here matches the bounds helpers: radius (40, 20) gives an 40
                // by 20 box before scaling.
                RectF bounds = new RectF((centerX - halfWidth) * scale + offsetX, (centerY - halfHeight) * scale + offsetY,
                        (centerX + halfWidth) * scale + offsetX, (centerY + halfHeight) * scale + offsetY);
                shapes.add(new RotatableShape(bounds, location.id, location.name, isHighlighted, ellipse.color, ellipse.thickness, args.displayMetrics, ellipse.isTransparent, ellipse.angle, 0));
            } else if (shape instanceof RectangleShape) {
                RectangleShape rectangle = (RectangleShape) shape;
                float centerX = ((Number) rectangle.center.getFirst()).floatValue();
                float centerY = ((Number) rectangle.center.getSecond()).floatValue();
                float halfWidth = ((Number) rectangle.size.getFirst()).floatValue();
                float halfHeight = ((Number) rectangle.size.getSecond()).floatValue();
                // The size is used unhalved, as in the bounds helpers: size (40, 20) gives an 80
                // by 40 box before scaling.
                RectF bounds = new RectF((centerX - halfWidth) * scale + offsetX, (centerY - halfHeight) * scale + offsetY,
                        (centerX + halfWidth) * scale + offsetX, (centerY + halfHeight) * scale + offsetY);
                shapes.add(new RotatableShape(bounds, location.id, location.name, isHighlighted, rectangle.color, rectangle.thickness, args.displayMetrics, rectangle.isTransparent, rectangle.angle, 1));
            }
        }
        // The single uniform scale is returned for both axes.
        return new MappedResult(shapes, scale, scale);
    }

}
