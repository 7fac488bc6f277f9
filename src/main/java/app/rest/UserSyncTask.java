package app.rest;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import checks.ValueChecks;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import threading.WorkSchedulers;

public final class UserSyncTask extends ReactiveRequest {
  public final UserRepository userRepository;

  public UserSyncTask(UserRepository _userRepository,
      SchedulersFacade schedulersFacade) {
    ValueChecks.checkNotNull(_userRepository, "_userRepository");
    ValueChecks.checkNotNull(schedulersFacade, "schedulersFacade");
    // The null checks run before this call, so a null argument fails with its own name rather than
    // inside the cast.
    super(WorkSchedulers.background(),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    this.userRepository = _userRepository;
  }
}
