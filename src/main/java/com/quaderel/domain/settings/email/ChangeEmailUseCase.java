/*
 * Changes the user's email by taking the currently logged-in user from user storage and running
 * two flatMap steps on it. The first step gets this use case and the request, and through them the
 * profile-update and email-login use cases. The second step applies a shared singleton function to
 * the first step's result. The finished chain is passed to toSingle of the ReactiveRequest base.
 */
package com.quaderel.domain.settings.email;

import app.ixlebex.FunctionWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import requests.ChangeEmailRequest;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import profile.UpdateMyProfileUseCase;

import com.quaderel.domain.repository.UserRepository;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

public final class ChangeEmailUseCase extends ReactiveRequest {
    public final UserRepository userRepository;
    public final UpdateMyProfileUseCase updateMyProfileUseCase;
    public final LoginUserWithEmailUseCase loginUserWithEmailUseCase;


    public ChangeEmailUseCase(UserRepository _userRepository,
            UpdateMyProfileUseCase _updateMyProfileUseCase,
            LoginUserWithEmailUseCase _loginUserWithEmailUseCase,
            SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        userRepository = _userRepository;
        updateMyProfileUseCase = _updateMyProfileUseCase;
        loginUserWithEmailUseCase = _loginUserWithEmailUseCase;
    }

    public final Single<Object> execute(ChangeEmailRequest request) {
        // userRepository must be a UserStorage, or this cast throws ClassCastException.
        Observable userObservable = ((UserStorage) userRepository).getCurrentlyLoggedInUser();
        // Takes only the first user emitted and then disposes the source. With a null default, a
        // source that completes without a user fails the Single with NoSuchElementException.
        ObservableElementAtSingle userSingle = new ObservableElementAtSingle(userObservable, 0, null);

        Single userResponseSingle = new SingleFlatMap(userSingle,
                new FunctionWrapper(1, new ChangeEmailUseCase$execute$1(this, request)));

        // Runs only if the first step's Single succeeds, and the value of its Single becomes the
        // result typed as Object.
        Single mappedSingle = new SingleFlatMap(userResponseSingle, new FunctionWrapper(2, ChangeEmailUseCase$execute$2.a));

        return toSingle(mappedSingle);
    }
}
