package forms.paging

import app.domain.body.LoadFormsDomainBody
import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.FormsRepository
import domain.base.ReactiveRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Loads a forms component's forms from the server into the database (the forms screen's load). */
class FormsPagingSourceFirst(schedulersFacade: SchedulersFacade, @JvmField val formsRepository: FormsRepository) :
    ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(body: LoadFormsDomainBody): Single<Any> = applySchedulers(formsRepository.loadForms(body) as Single<Any>)
}
