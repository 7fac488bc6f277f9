package com.quaderel.app.ui.event.interactivemap.usecase;

import android.graphics.Bitmap;

import domain.base.ReactiveRequest;

import collections.CollectionUtils;

import common.CommonExtensions;

import com.quaderel.domain.base.SchedulersFacade;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.e_2;

import mapmodels.Ellipse;
import mapmodels.Figure;
import mapmodels.Polygon;
import mapmodels.Rectangle;

import app.helpdesk.ViewModelDispatcher;

import reactive.ReactiveSingle;

import interactivemap.InitializeMapShapesBody;

import app.scheduling.IoSchedulerProvider;

import schedulers.MainThreadSchedulers;

/**
 * Computes map shape bounds on the IO scheduler and delivers the result on the main thread.
 */
public final class InitializeInteractiveMapShapesUseCase extends ReactiveRequest {
    public InitializeInteractiveMapShapesUseCase(SchedulersFacade schedulersFacade) {
        super(MainThreadSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    }

    // Leftmost x of all figures, widened to at least half the background width.
    public static float calculateMinX(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Figure figure : (List<Figure>) figures) {
            Float value;

            if (figure instanceof Polygon) {
                Iterable points = ((Polygon) figure).points;
                ArrayList pointValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points));

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getFirst()).floatValue()));
                }

                value = e_2.i0(pointValues);
            } else if (figure instanceof Ellipse) {
                Ellipse ellipse = (Ellipse) figure;

                value = ((Number) ellipse.position.getFirst()).floatValue() - ((Number) ellipse.size.getFirst()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof Rectangle)) {
                    // Only polygons, ellipses and rectangles are handled; any other figure type
                    // throws.
                    throw new NoWhenBranchMatchedException();
                }

                Rectangle rectangle = (Rectangle) figure;

                value = ((Number) rectangle.position.getFirst()).floatValue() - ((Number) rectangle.size.getFirst()).floatValue();
            }

            // A polygon with no points gives no minimum and is left out.
            if (value != null) {
                values.add(value);
            }
        }

        Number minX = e_2.i0(values);

        CommonExtensions.checkNotNull(minX);

        float result = minX.floatValue();
        return backgroundImage != null ? Math.min(result, -backgroundImage.getWidth() / 2.0F) : result;
    }

    // Topmost y of all figures, widened to at least half the background height.
    public static float calculateMinY(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Figure figure : (List<Figure>) figures) {
            Float value;

            if (figure instanceof Polygon) {
                Iterable points = ((Polygon) figure).points;
                ArrayList pointValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points));

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getSecond()).floatValue()));
                }

                value = e_2.i0(pointValues);
            } else if (figure instanceof Ellipse) {
                Ellipse ellipse = (Ellipse) figure;

                value = ((Number) ellipse.position.getSecond()).floatValue() - ((Number) ellipse.size.getSecond()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof Rectangle)) {
                    throw new NoWhenBranchMatchedException();
                }

                Rectangle rectangle = (Rectangle) figure;

                value = ((Number) rectangle.position.getSecond()).floatValue() - ((Number) rectangle.size.getSecond()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number minY = e_2.i0(values);

        CommonExtensions.checkNotNull(minY);

        float result = minY.floatValue();
        return backgroundImage != null ? Math.min(result, -backgroundImage.getHeight() / 2.0F) : result;
    }

    // Rightmost x of all figures, widened to at least half the background width.
    public static float calculateMaxX(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Figure figure : (List<Figure>) figures) {
            Float value;

            if (figure instanceof Polygon) {
                Iterable points = ((Polygon) figure).points;
                ArrayList pointValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points));

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getFirst()).floatValue()));
                }

                value = e_2.g0(pointValues);
            } else if (figure instanceof Ellipse) {
                Ellipse ellipse = (Ellipse) figure;

                value = ((Number) ellipse.position.getFirst()).floatValue() + ((Number) ellipse.size.getFirst()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof Rectangle)) {
                    throw new NoWhenBranchMatchedException();
                }

                Rectangle rectangle = (Rectangle) figure;

                value = ((Number) rectangle.position.getFirst()).floatValue() + ((Number) rectangle.size.getFirst()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number maxX = e_2.g0(values);

        CommonExtensions.checkNotNull(maxX);

        float result = maxX.floatValue();
        return backgroundImage != null ? Math.max(result, backgroundImage.getWidth() / 2.0F) : result;
    }

    // Bottommost y of all figures, widened to at least half the background height.
    public static float calculateMaxY(List figures, Bitmap backgroundImage) {
        ArrayList values = new ArrayList<>();

        for (Figure figure : (List<Figure>) figures) {
            Float value;

            if (figure instanceof Polygon) {
                Iterable points = ((Polygon) figure).points;
                ArrayList pointValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points));

                for (Pair point : (Iterable<Pair>) points) {
                    pointValues.add(Float.valueOf(((Number) point.getSecond()).floatValue()));
                }

                value = e_2.g0(pointValues);
            } else if (figure instanceof Ellipse) {
                Ellipse ellipse = (Ellipse) figure;

                value = ((Number) ellipse.position.getSecond()).floatValue() + ((Number) ellipse.size.getSecond()).floatValue() / 2.0F;
            } else {
                if (!(figure instanceof Rectangle)) {
                    throw new NoWhenBranchMatchedException();
                }

                Rectangle rectangle = (Rectangle) figure;

                value = ((Number) rectangle.position.getSecond()).floatValue() + ((Number) rectangle.size.getSecond()).floatValue();
            }

            if (value != null) {
                values.add(value);
            }
        }

        Number maxY = e_2.g0(values);

        CommonExtensions.checkNotNull(maxY);

        float result = maxY.floatValue();
        return backgroundImage != null ? Math.max(result, backgroundImage.getHeight() / 2.0F) : result;
    }

    /**
     * Wraps the body in a single and subscribes on the IO scheduler. It maps through the use-case
     * mapper and observes on the main thread.
     */
    public final io.reactivex.internal.operators.single.e_2 execute(InitializeMapShapesBody args) {
        io.reactivex.internal.operators.single.e_2 source = ReactiveSingle.just(args).withScheduler(this.secondSource);
        InitializeInteractiveMapShapesUseCase$execute$1 mapper = new InitializeInteractiveMapShapesUseCase$execute$1(this);
        ViewModelDispatcher dispatcher = new ViewModelDispatcher(2, mapper);

        return new io.reactivex.internal.operators.single.c_2(source, dispatcher, 2).withScheduler(this.firstSource);
    }

}
