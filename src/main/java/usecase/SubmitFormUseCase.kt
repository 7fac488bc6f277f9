package usecase

import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.FormsRepository
import domain.base.ReactiveRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Sends a form's answers: the request runs on the IO scheduler and its answer comes on the main thread. */
class SubmitFormUseCase(schedulersFacade: SchedulersFacade, @JvmField val formsStorage: FormsRepository) :
    ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 0) {

    @Suppress("UNCHECKED_CAST")
    fun execute(source: Single<*>): Single<Any> = applySchedulers(source as Single<Any>)
}
