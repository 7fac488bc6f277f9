package com.quaderel.app.ui.event.interactivemap.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.e_2;

import app.helpdesk.ViewModelDispatcher;

import reactive.ReactiveSingle;

import interactivemap.SetFigureSelectionFromTapBody;

import app.scheduling.IoSchedulerProvider;

import schedulers.MainThreadSchedulers;

/**
 * Resolves a tap into a figure selection off the main thread and returns the result on the main
 * thread.
 */
public final class SetFigureSelectionFromTapUseCase extends ReactiveRequest {
    public SetFigureSelectionFromTapUseCase(SchedulersFacade schedulersFacade) {
        super(MainThreadSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    }

    /**
     * The mapper is a stateless singleton, unlike the shapes use case, which passes itself.
     */
    public final e_2 execute(SetFigureSelectionFromTapBody args) {
        e_2 source = ReactiveSingle.just(args).withScheduler(this.secondSource);
        SetFigureSelectionFromTapUseCase$execute$1 mapper = SetFigureSelectionFromTapUseCase$execute$1.INSTANCE;
        ViewModelDispatcher dispatcher = new ViewModelDispatcher(3, mapper);

        return new io.reactivex.internal.operators.single.c_2(source, dispatcher, 2).withScheduler(this.firstSource);
    }
}
