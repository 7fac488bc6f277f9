package app.auth;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

import api.LinkedInApiManager;

import threading.DefaultSchedulers;

import checks.NullChecks;

public final class LinkedInTokenInteractor extends ReactiveRequest {
  public final LinkedInApiManager linkedInRepository;

  public LinkedInTokenInteractor(SchedulersFacade facade, LinkedInApiManager _linkedInRepository) {
    NullChecks.checkNotNullParameter(facade, "facade");
    NullChecks.checkNotNullParameter(_linkedInRepository, "_linkedInRepository");
    // The null checks run before super, so a null facade fails with the parameter name and not on
    // the IoSchedulerProvider cast.
    super(DefaultSchedulers.io(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
    this.linkedInRepository = _linkedInRepository;
  }
}
