/*
 * Builds the friends update chain. A callable built from this use case runs on subscription, and a
 * callback flat-maps its result. On success, a second callback runs with a timestamp taken when
 * execute was called. Both callbacks receive this, which carries the friends repository and the
 * preferences store.
 */
package com.quaderel.domain.friends.myfriends;

import app.domain.eventcomponents.KotlinFunctionAdapter;
import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFromCallable;
import callables.UseCaseCallable;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import org.joda.time.DateTime;
import preferences.MyFriendsSharedPreferencesRepository;
import com.quaderel.domain.repository.FriendsRepository;
import app.scheduling.IoSchedulerProvider;

public final class UpdateMyFriendsUseCase extends ReactiveRequest {

    public final FriendsRepository friendsRepository;
    public final MyFriendsSharedPreferencesRepository myFriendsSharedPreferencesRepository;

    public UpdateMyFriendsUseCase(
        FriendsRepository _friendsRepository,
        MyFriendsSharedPreferencesRepository _myFriendsSharedPreferencesRepository,
        SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(_myFriendsSharedPreferencesRepository, "_myFriendsSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
        this.myFriendsSharedPreferencesRepository = _myFriendsSharedPreferencesRepository;
    }

    public final Single execute() {
        // Taken from the wall clock at call time, not at subscription. If execute runs at 1000 ms
        // and the Single is subscribed at 5000 ms, the success callback still gets 1000. Each
        // resubscription reuses that value.
        long timestamp = new DateTime().getMillis();
        SingleFromCallable fetchCallable = new SingleFromCallable(new UseCaseCallable(this, 2));
        Single mappedCallable = new SingleFlatMap(
            fetchCallable,
            new KotlinFunctionAdapter(3, new UpdateMyFriendsUseCase$execute$2(this)));
        // The success callback runs only after the flat-map yields a value and leaves that value
        // unchanged; if it throws, subscribers get that error.
        return toSingle(new SingleDoOnSuccess(
            mappedCallable,
            new KotlinFunctionAdapter(4, new UpdateMyFriendsUseCase$execute$3(this, timestamp))));
    }
}
