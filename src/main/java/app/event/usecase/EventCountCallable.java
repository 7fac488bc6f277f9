/*
 * Callable that asks AppPreferences about the current event through a GetCurrentEventUseCase
 * owner: kind 0 returns the current event id, any other kind returns whether a current event
 * exists.
 */
package app.event.usecase;

import app.storage.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class EventCountCallable implements Callable {
    public final int kind;
    public final com.quaderel.domain.event.usecase.GetCurrentEventUseCase owner;

    public EventCountCallable(com.quaderel.domain.event.usecase.GetCurrentEventUseCase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Both branches cast the owner's storageRepository to AppPreferences, so another
        // repository type throws ClassCastException when call runs.
        com.quaderel.domain.event.usecase.GetCurrentEventUseCase useCase = owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                return ((AppPreferences) useCase.storageRepository).getCurrentEventId();
            default:
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                return ((AppPreferences) useCase.storageRepository).hasCurrentEvent();
        }
    }
}
