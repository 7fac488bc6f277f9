/*
 * Hands the Android main-thread scheduler and the facade's I/O scheduler to ReactiveRequest, and
 * keeps a LinkedInApiManager for its requests.
 */
package app.auth;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

import api.LinkedInApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedInTokenInteractor extends ReactiveRequest {
  public final LinkedInApiManager linkedInRepository;

  public LinkedInTokenInteractor(SchedulersFacade facade, LinkedInApiManager _linkedInRepository) {
    // The facade has to be an IoSchedulerProvider, because it is cast and queried inside the super
    // call, before the null checks below run.
    super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
    Intrinsics.checkNotNullParameter(facade, "facade");
    Intrinsics.checkNotNullParameter(_linkedInRepository, "_linkedInRepository");
    this.linkedInRepository = _linkedInRepository;
  }
}
