/*
 * Supplies a javax.inject Provider that creates a new GamificationTimerViewModel on each get call,
 * shared through one INSTANCE.
 */
package gamification.timer;

import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel;

import javax.inject.Provider;

public final class GamificationTimerViewModelProvider implements Provider {

    public static final GamificationTimerViewModelProvider INSTANCE = new GamificationTimerViewModelProvider();

    @Override
    public final Object get() {
        return new GamificationTimerViewModel();
    }
}
