package interactivemapusecases

import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.InteractiveMapRepository
import domain.base.ReactiveRequest
import io.reactivex.android.schedulers.AndroidSchedulers

/** Reads the component of an interactive map; callers pass the repository's single to toSingle. */
class InteractiveMapComponentUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val repository: InteractiveMapRepository
) : ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2)
