package callables;

import app.storage.AppPreferences;

import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;

import java.util.concurrent.Callable;

/**
 * A use case's value read when the single it feeds is subscribed, chosen by kind; kind 5 is the
 * current event id that LoadSpeakerUseCase loads the speaker for.
 */
public final class SingleSupplier implements Callable {
    public final Object owner;
    public final int kind;

    public SingleSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        LoadSpeakerUseCase useCase = (LoadSpeakerUseCase) owner;
        return ((AppPreferences) useCase.storageRepository).getCurrentEventId();
    }
}
