/*
 * Saves a list of agenda filters lazily: execute wraps the list in a Single, maps it through the
 * saveFilters step built with this use case, and passes the result to the inherited toSingle.
 * Nothing happens when execute returns; the mapping step runs once per subscription.
 */
package com.quaderel.domain.agenda;

import app.rx.LambdaAdapter;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;

import java.util.List;

import preferences.AgendaSharedPreferencesRepository;



public final class SaveAgendaFiltersUseCase extends ReactiveRequest {

    public final AgendaSharedPreferencesRepository agendaSharedPreferencesRepository;

    public SaveAgendaFiltersUseCase(
        AgendaSharedPreferencesRepository _agendaSharedPreferencesRepository,
        SchedulersFacade facade
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_agendaSharedPreferencesRepository, "_agendaSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.agendaSharedPreferencesRepository = _agendaSharedPreferencesRepository;
    }

    /**
     * The raw List and Single types mean the element type of the filters and of the result is not
     * checked here.
     */
    public final Single execute(List body) {
        SingleJust source = new SingleJust(body);
        SaveAgendaFiltersUseCase$execute$1 saveFilters = new SaveAgendaFiltersUseCase$execute$1(this);
        LambdaAdapter function = new LambdaAdapter(14, saveFilters);
        return toSingle(new SingleMap(source, function));
    }


}
