/*
 * Reads the first-launch flag from the app preferences. The default is true when the key was never
 * written, so a fresh install reports true until CompleteOnBoardingUseCase stores false. The read
 * is deferred with Single.fromCallable and wrapped by toSingle.
 */
package onboarding;

import app.scheduling.IoSchedulerProvider;
import app.storage.AppPreferences;
import com.quaderel.domain.base.SchedulersFacade;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import preferences.OnboardingSharedPreferencesRepository;

/** Tells whether this is the app's first launch, the one that shows the onboarding. */
public final class LaunchOnBoardingUseCase extends ReactiveRequest {

    /**
     * Cast to AppPreferences inside the callable, so another implementation fails with
     * ClassCastException only once the Single is subscribed.
     */
    public final OnboardingSharedPreferencesRepository onboardingRepository;

    public LaunchOnBoardingUseCase(OnboardingSharedPreferencesRepository _onboardingRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_onboardingRepository, "_onboardingRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.onboardingRepository = _onboardingRepository;
    }

    /**
     * getBoolean returns its default true when the key is absent; otherwise the stored value,
     * false after onboarding was completed.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute() {
        return toSingle(Single.fromCallable(() ->
                ((AppPreferences) this.onboardingRepository).preferences.getBoolean("_preferences_is_first_launch", true)));
    }
}
