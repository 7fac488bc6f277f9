package usecase

import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.domain.repository.FormsRepository
import domain.base.ReactiveRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Observes one stored form: read on the IO scheduler, every change delivered on the main thread. */
class ObserveFormUseCase(schedulersFacade: SchedulersFacade, @JvmField val formsStorage: FormsRepository) :
    ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(source: Observable<*>): Observable<FormDomainModel> = scheduleObservable(source as Observable<FormDomainModel>)
}
