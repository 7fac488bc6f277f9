/*
 * Fetches the badge configuration for an event id from the badge storage. The result is mapped
 * through a callback built from this use case, so subscribers get the mapped value after toSingle,
 * not the raw storage result.
 */
package com.quaderel.domain.eventbadge.usecase;

import app.domain.eventcomponents.KotlinFunctionAdapter;
import domain.base.ReactiveRequest;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import app.event.domain.EventIdDomainBody;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import preferences.PrinterSharedPreferencesRepository;
import com.quaderel.domain.repository.EventBadgeDataSource;
import app.scheduling.IoSchedulerProvider;

public final class GetEventBadgeConfigUseCase extends ReactiveRequest {

    public final EventBadgeDataSource meldeDorRepository;
    /**
     * Not read in execute itself; it is reachable through this, which the map callback receives.
     */
    public final PrinterSharedPreferencesRepository printerSharedPreferencesRepository;

    public GetEventBadgeConfigUseCase(
        EventBadgeDataSource _meldeDorRepository,
        PrinterSharedPreferencesRepository _printerSharedPreferencesRepository,
        SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(_printerSharedPreferencesRepository, "_printerSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.meldeDorRepository = _meldeDorRepository;
        this.printerSharedPreferencesRepository = _printerSharedPreferencesRepository;
    }

    /**
     * getEventBadgeConfig is invoked when execute is called, while the map waits for success. The
     * field is declared as EventBadgeDataSource but cast to EventBadgeStorage, so any other
     * implementation throws a ClassCastException here.
     */
    public final Single execute(EventIdDomainBody domainBody) {
        Single mapped = new SingleMap(
            ((EventBadgeStorage) meldeDorRepository).getEventBadgeConfig(domainBody),
            new KotlinFunctionAdapter(2, new GetEventBadgeConfigUseCase$execute$1(this)));
        return toSingle(mapped);
    }
}
