package app.rest;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import checks.ValueChecks;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import threading.WorkSchedulers;

public final class UserFetchTask extends ReactiveRequest {
  public final UserRepository userRepository;

  public UserFetchTask(UserRepository _userRepository,
      SchedulersFacade schedulersFacade) {
    ValueChecks.checkNotNull(_userRepository, "_userRepository");
    ValueChecks.checkNotNull(schedulersFacade, "schedulersFacade");
    // The last argument is 0 here, unlike the 2 used by UserSyncTask; keep that difference when
    // copying.
    super(WorkSchedulers.background(),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
    this.userRepository = _userRepository;
  }
}
