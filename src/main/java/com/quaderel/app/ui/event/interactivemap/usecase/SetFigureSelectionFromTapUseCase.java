/*
 * Resolves a tap to a map location and updates the highlight flag on every figure to match.
 * execute runs selectFigure on secondSource through a ViewModelDispatcher and delivers the
 * SelectFigureResult on firstSource, in the same way as the shape initialisation use case. The
 * figures are changed in place and returned in a new list of the same objects, along with the
 * chosen location id or null.
 */
package com.quaderel.app.ui.event.interactivemap.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleObserveOn;

import app.helpdesk.ViewModelDispatcher;

import kotlin.jvm.functions.Function1;

import interactivemap.SelectFigureResult;
import interactivemap.SetFigureSelectionFromTapBody;

import app.scheduling.IoSchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import map.shape.MapShape;

public final class SetFigureSelectionFromTapUseCase extends ReactiveRequest {
    public SetFigureSelectionFromTapUseCase(SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    }

    public final Single execute(SetFigureSelectionFromTapBody args) {
        io.reactivex.Single source = io.reactivex.Single.just(args).subscribeOn(this.secondSource);
        Function1<SetFigureSelectionFromTapBody, SelectFigureResult> mapper = SetFigureSelectionFromTapUseCase::selectFigure;
        ViewModelDispatcher dispatcher = new ViewModelDispatcher(3, mapper);

        return new SingleObserveOn(new io.reactivex.internal.operators.single.SingleMap(source, dispatcher), this.firstSource);
    }

    /**
     * The topmost figure under the tap (the last drawn) selects its location, and every figure of
     * that location is highlighted; a tap on no figure clears the highlight.
     */
    static SelectFigureResult selectFigure(SetFigureSelectionFromTapBody args) {
        List<MapShape> figures = (List<MapShape>) args.figures;
        Integer selectedLocationId = null;
        // Walking from the end means the figure drawn last, which is on top, wins when figures
        // overlap.
        for (int index = figures.size() - 1; index >= 0; index--) {
            MapShape figure = figures.get(index);
            if (figure.contains(args.xTap, args.yTap)) {
                // The search stops at the first hit, so at most one location is selected per tap.
                selectedLocationId = figure.layerId;
                break;
            }
        }
        ArrayList<MapShape> transformedFigures = new ArrayList<>(figures.size());
        for (MapShape figure : figures) {
            // The flag is set on the existing objects, so anyone holding the original list sees
            // the new highlight too; with no hit, every flag becomes false.
            figure.isHighlighted = selectedLocationId != null && selectedLocationId.equals(figure.layerId);
            transformedFigures.add(figure);
        }
        // The id is null when the tap hit no figure.
        return new SelectFigureResult(transformedFigures, selectedLocationId);
    }
}
