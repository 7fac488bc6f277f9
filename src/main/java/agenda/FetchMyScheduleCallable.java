/*
 * A Callable that, when called, returns the current event id read from the use case's storage
 * repository, which it treats as an AppPreferences.
 */
package agenda;

import app.storage.AppPreferences;
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase;

import java.util.concurrent.Callable;

public final class FetchMyScheduleCallable implements Callable {
	public final ObserveMyScheduleUseCase useCase;

	public FetchMyScheduleCallable(ObserveMyScheduleUseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	public final Object call() {
		ObserveMyScheduleUseCase useCase = this.useCase;

		// The cast throws ClassCastException if the storage repository is not an AppPreferences.
		return ((AppPreferences) useCase.storageRepository).getCurrentEventId();
	}
}
