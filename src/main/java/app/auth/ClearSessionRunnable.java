/*
 * Wraps the session wipe of a LogoutInteractor as an RxJava Action. When run, it clears all stored
 * preference data and then cancels all WorkManager work for the reminder repository's context.
 */
package app.auth;

import androidx.work.WorkManager;

import app.reminders.AgendaSessionReminderRepository;

import app.storage.AppPreferences;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSessionRunnable implements Action {
  public final LogoutInteractor owner;

  public ClearSessionRunnable(LogoutInteractor owner) {
    this.owner = owner;
  }

  /**
   * The owner's repositories must be AppPreferences and AgendaSessionReminderRepository, or the
   * casts throw ClassCastException.
   */
  public final void run() {
    final LogoutInteractor interactor = this.owner;
    Intrinsics.checkNotNullParameter(interactor, "this$0");
    ((AppPreferences) interactor.storageRepository).clearAllData();
    WorkManager.getInstance(((AgendaSessionReminderRepository) interactor.generalReminderRepository).getContext()).cancelAllWork();
  }
}
