package callables;

import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;

import domain.base.ReactiveRequest;

import java.util.concurrent.Callable;

import optional.BannerOptional;

/**
 * Callable that a use case runs on subscription, chosen by kind; kind 2 reads when the friends
 * list was last brought up to date.
 */
public final class UseCaseCallable implements Callable {
    public final ReactiveRequest owner;
    public final int kind;

    public UseCaseCallable(ReactiveRequest owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        UpdateMyFriendsUseCase useCase = (UpdateMyFriendsUseCase) owner;
        return new BannerOptional(useCase.myFriendsSharedPreferencesRepository.getMyFriendsLastUpdateTimestamp());
    }
}
