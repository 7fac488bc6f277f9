/*
 * Gives ReactiveRequest the Android main-thread scheduler and the facade's IO scheduler, and runs
 * the repository's stream of a component's forms through scheduleObservable, so each emitted list
 * reaches the caller under those schedulers.
 */
package forms.paging

import app.domain.body.ObserveFormsDomainBody
import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.domain.repository.FormsRepository
import domain.base.ReactiveRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Observes a forms component's stored forms, in their order (the forms screen's list). */
class FormsPagingSourceThird(schedulersFacade: SchedulersFacade, @JvmField val formsRepository: FormsRepository) :
    ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2) {

    /**
     * The generic cast is unchecked, so a stream of another element type fails only later, when
     * its items are read as FormDomainModel.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(body: ObserveFormsDomainBody): Observable<List<FormDomainModel>> =
        scheduleObservable(formsRepository.observeForms(body) as Observable<List<FormDomainModel>>)
}
