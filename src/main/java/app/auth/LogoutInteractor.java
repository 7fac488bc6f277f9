/*
 * Logs the user out and wipes local session state. logout checks the authorization flag. For an
 * authorized user it pairs the server logout call with a ClearSessionRunnable, which clears stored
 * preferences and cancels all WorkManager work. Otherwise it does that same wipe at once and
 * returns a Single of true. The repositories sit in public fields so ClearSessionRunnable can
 * reach them through its owner.
 */
package app.auth;

import androidx.work.WorkManager;

import app.reminders.AgendaSessionReminderRepository;

import apimanager.AuthApiManager;

import repository.AuthorizationRepository;

import com.quaderel.domain.storage.StorageRepository;

import reminder.GeneralReminderRepository;

import com.quaderel.data.rest.RestAuthApiManager;

import app.storage.AppPreferences;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.b_2;


import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutInteractor extends ReactiveRequest {
  public final AuthApiManager authRepository;
  public final AuthorizationRepository authorizationRepository;
  public final StorageRepository storageRepository;
  public final GeneralReminderRepository generalReminderRepository;

  public LogoutInteractor(SchedulersFacade schedulersFacade, AuthApiManager _authRepository, AuthorizationRepository _authorizationRepository, StorageRepository _storageRepository, GeneralReminderRepository _generalReminderRepository) {
    super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
    Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
    Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
    Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
    Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
    Intrinsics.checkNotNullParameter(_generalReminderRepository, "_generalReminderRepository");
    this.authRepository = _authRepository;
    this.authorizationRepository = _authorizationRepository;
    this.storageRepository = _storageRepository;
    this.generalReminderRepository = _generalReminderRepository;
  }

  public final Single<Boolean> logout() {
    final Single call;
    // The repositories are cast to AppPreferences, RestAuthApiManager and
    // AgendaSessionReminderRepository; any other implementation makes logout throw
    // ClassCastException.
    if (((AppPreferences) this.authorizationRepository).getIsUserAuthorized()) {
      final Single logoutCall = ((RestAuthApiManager) this.authRepository).logOutUser();
      final ClearSessionRunnable onComplete = new ClearSessionRunnable(this);
      // Here the wipe is not done directly: the ClearSessionRunnable is handed with the server
      // call to b_2, and the result goes through toSingle.
      call = this.toSingle(new b_2(0, logoutCall, onComplete));
    } else {
      ((AppPreferences) this.storageRepository).clearAllData();
      WorkManager.getInstance(((AgendaSessionReminderRepository) this.generalReminderRepository).getContext()).cancelAllWork();
      call = Single.just(Boolean.TRUE);
    }
    return call;
  }
}
