package com.quaderel.app.ui.event.helpdesk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase
import app.domain.inbox.InboxThreadDomainModel
import app.helpdesk.EventContext
import app.helpdesk.HelpDeskDefault
import app.helpdesk.HelpDeskFragmentArgs
import app.helpdesk.InboxThreadAlreadyExists
import app.networkstate.NetworkErrorLiveData
import app.networkstate.LiveDataSingleObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.user.UserDomainModel
import helpdesk.HelpDeskRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import optional.BannerOptional
import state.StateLiveData

/**
 * The help desk: lists the people who answer at the desk; choosing one opens the inbox thread the user already
 * has with them (InboxThreadAlreadyExists) or a new one (HelpDeskDefault, for [chosenPerson]).
 */
class HelpDeskViewModel(
    private val _helpDeskRepository: HelpDeskRepository,
    private val _getInboxThreadsByRecipientsUseCase: GetInboxThreadsByRecipientsUseCase
) : ViewModel() {

    val stateLiveData = StateLiveData<EventContext>()
    val personsLiveData = MutableLiveData<List<UserDomainModel>>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /** The person last chosen; the new thread is opened with them. */
    var chosenPerson: UserDomainModel? = null
        private set

    private val _compositeDisposable = CompositeDisposable()

    private lateinit var _args: HelpDeskFragmentArgs

    fun setHelpDeskParameters(args: HelpDeskFragmentArgs) {
        _args = args
    }

    fun loadPersons() {
        val observer = object : LiveDataSingleObserver<List<UserDomainModel>>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL) {
            override fun handleResult(result: List<UserDomainModel>?) {
                personsLiveData.postValue(result ?: emptyList())
            }
        }
        _helpDeskRepository.getHelpDeskPersons(_args.component.eventId, _args.component.id)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
        _compositeDisposable.add(observer)
    }

    fun onPersonChosen(person: UserDomainModel) {
        chosenPerson = person
        _getInboxThreadsByRecipientsUseCase.findByRecipients(listOf(person.id))
            .subscribe({ result ->
                val thread = (result as BannerOptional<*>).value as InboxThreadDomainModel?
                stateLiveData.postValue(if (thread != null) InboxThreadAlreadyExists(thread) else HelpDeskDefault.INSTANCE)
            }, { networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
            .also { _compositeDisposable.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    companion object {
        /** A merged lambda body of the R8 group in syveno/PelraVanCallbackDispatcher: hands the value on. */
        @JvmStatic
        fun mapResult(obj: Any?, function: Function1<Any?, Any?>): Any? = function.invoke(obj)
    }
}
