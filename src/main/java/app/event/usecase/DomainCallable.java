/*
 * Callable that reads or clears the current event in AppPreferences on behalf of one of two use
 * cases, chosen by kind. Kind 0 expects a StorageUseCase owner and clears the current event. Any
 * other kind expects a DeleteCurrentEventUseCase owner and returns the current event id.
 */
package app.event.usecase;

import app.storage.AppPreferences;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class DomainCallable implements Callable {
    public final ReactiveRequest owner;
    public final int kind;

    public DomainCallable(ReactiveRequest owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Owner and kind must match: pairing a kind with an owner of the other class throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                StorageUseCase storageUseCase = (StorageUseCase) owner;
                Intrinsics.checkNotNullParameter(storageUseCase, "this$0");
                // The repository must be an AppPreferences; whatever clearCurrentEvent returns
                // becomes the callable's result.
                return ((AppPreferences) storageUseCase.storageRepository).clearCurrentEvent();
            default:
                com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase deleteUseCase = (com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase) owner;
                Intrinsics.checkNotNullParameter(deleteUseCase, "this$0");
                return ((AppPreferences) deleteUseCase.storageManager).getCurrentEventId();
        }
    }
}
