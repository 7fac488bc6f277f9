/*
 * Writes false under the first-launch key, the key LaunchOnBoardingUseCase reads with default
 * true. From then on that use case reports false. The write sits in Single.fromCallable, so it
 * runs only once the Single returned through toSingle is subscribed.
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

/** Records that the onboarding was shown, so later launches skip it. */
public final class CompleteOnBoardingUseCase extends ReactiveRequest {

    /**
     * Declared as the onboarding interface but cast to AppPreferences when the Single runs, so any
     * other implementation fails with ClassCastException at that point.
     */
    public final OnboardingSharedPreferencesRepository onboardingRepository;

    public CompleteOnBoardingUseCase(OnboardingSharedPreferencesRepository _onboardingRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast inside the super call, before the null checks, so a null facade
        // throws NullPointerException there.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_onboardingRepository, "_onboardingRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.onboardingRepository = _onboardingRepository;
    }

    /**
     * commit writes synchronously; the boolean it returns, true when the write succeeded, becomes
     * the Single's value.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute() {
        return toSingle(Single.fromCallable(() ->
                ((AppPreferences) this.onboardingRepository).preferences.edit().putBoolean("_preferences_is_first_launch", false).commit()));
    }
}
