/*
 * Keeps a user repository on a reactive request built with the Android main-thread scheduler and
 * the I/O scheduler; it adds no methods.
 */
package app.rest;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class UserSyncTask extends ReactiveRequest {
  public final UserRepository userRepository;

  public UserSyncTask(UserRepository _userRepository,
      SchedulersFacade schedulersFacade) {
    // A null schedulersFacade fails inside this super call, before the checks below run; the last
    // argument is 2, whereas UserFetchTask passes 0.
    super(AndroidSchedulers.mainThread(),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
    Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
    this.userRepository = _userRepository;
  }
}
