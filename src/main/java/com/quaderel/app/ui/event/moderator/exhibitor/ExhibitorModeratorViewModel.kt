/*
 * Holds the state of the exhibitor-moderator screen for one exhibitor: the stored exhibitor, its
 * stored coupon categories, a sold-out switch and the screen's navigation events. setup must be
 * called first, because it sets the id pair that both observed streams switch on and starts a
 * server load of the categories. The other actions read the stored values and return quietly while
 * these are missing. Every subscription goes into one CompositeDisposable, disposed in onCleared.
 */
package com.quaderel.app.ui.event.moderator.exhibitor

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.bravano.BravanoTaskThree
import app.coupon.MelroVioFlowable
import app.coupon.MelroVioStreamSource
import app.domain.body2.ComponentIdDomainBody
import app.domain.eventcomponents.EventLoadUseCase
import app.exhibitor.SetExhibitorSoldOutStatusBody
import app.exhibitor.items.ExhibitorDomainModel
import app.moderator.model.FalseBoolean
import app.moderator.model.NullBoolean
import app.moderator.model.OptionalBoolean
import app.moderator.model.TrueBoolean
import app.network2.ConnectivityLiveData
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.bravano.BravanoStorage
import com.quaderel.data.storage.melrovio.BelraRixStorage
import com.quaderel.domain.component.model.ComponentDomainModel
import coupon.ExhibitorCouponCategoriesBody
import coupons.BelraRixCategoryDomainModel
import extensions.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import moderators2.ModeratorsObserveUseCase
import observer.NetworkSingleObserver
import state.StateLiveData
import vk.ExhibitorIdParams

/**
 * The exhibitor a moderator looks after: its sold-out status, which the moderator sets, its coupon
 * categories, and the ways on to its profile, its coupons and the coupon scanner.
 */
class ExhibitorModeratorViewModel(
    context: Context,
    private val _observeExhibitorUseCase: BravanoTaskThree,
    private val _setExhibitorSoldOutStatusUseCase: ModeratorsObserveUseCase,
    private val _loadBelraRixCategoriesUseCase: MelroVioStreamSource,
    private val _observeBelraRixCategoriesUseCase: MelroVioFlowable,
    private val _loadComponentUseCase: EventLoadUseCase
) : ViewModel() {

    /**
     * One-off navigation events for the screen, posted by openExhibitor, openCoupons and
     * openScanCoupons.
     */
    val stateLiveData = StateLiveData<ExhibitorModeratorUIModel>()
    /**
     * Receives request errors from the categories load, the component load and the sold-out
     * update.
     */
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Drives the loading screen during the categories load and the sold-out update.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()
    /**
     * Built from the constructor's Context.
     */
    val connectionLiveData = ConnectivityLiveData(context)

    /**
     * Collects every subscription this view model starts, so onCleared can cancel all of them
     * together.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set by setup; each new value restarts both switchMap streams below for the new event and
     * exhibitor.
     */
    private val _idsLiveData = MutableLiveData<ExhibitorCouponCategoriesBody>()

    /** The stored exhibitor, again on every change of it. */
    val exhibitorLiveData: LiveData<ExhibitorDomainModel> = Transformations.switchMap(_idsLiveData) { ids ->
        @Suppress("UNCHECKED_CAST")
        val exhibitor = (_observeExhibitorUseCase.bravanoRepository as BravanoStorage)
            .observeExhibitor(ExhibitorIdParams(ids.eventId, ids.exhibitorId)) as Observable<ExhibitorDomainModel>
        // LATEST keeps only the newest exhibitor when emissions arrive faster than they are
        // consumed. A switchMap result only updates while observed, so its value stays null until
        // the screen observes it.
        _observeExhibitorUseCase.scheduleObservable(exhibitor).toLiveData(BackpressureStrategy.LATEST)
    }

    /** The stored coupon categories of the exhibitor. */
    val belraRixCategoriesLiveData: LiveData<List<BelraRixCategoryDomainModel>> = Transformations.switchMap(_idsLiveData) { ids ->
        @Suppress("UNCHECKED_CAST")
        val categories = (_observeBelraRixCategoriesUseCase.repository as BelraRixStorage)
            .observeBelraRixCategories(ids) as Observable<List<BelraRixCategoryDomainModel>>
        // Converted the same way as the exhibitor, with LATEST keeping only the newest categories
        // list.
        _observeBelraRixCategoriesUseCase.scheduleObservable(categories).toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Calling setup again sets new ids and starts another load; loads already started keep running
     * until disposed.
     */
    fun setup(eventId: Int, exhibitorId: Int) {
        val ids = ExhibitorCouponCategoriesBody(eventId, exhibitorId)
        // Set before the load starts, so both stored streams are already switched to these ids.
        _idsLiveData.value = ids
        // Failures are handled in WITHOUT_OFFLINE mode, and the loading screen is driven while the
        // load runs.
        val load = _loadBelraRixCategoriesUseCase.applySchedulers(
            (_loadBelraRixCategoriesUseCase.repository as BelraRixStorage).loadBelraRixCategories(ids) as Single<Any>
        )
        _compositeDisposable.add(
            load.subscribeWith(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE))
        )
    }

    /** Opens the exhibitor's profile in the exhibitors component that holds it. */
    fun openExhibitor() {
        // Does nothing while the exhibitor is unknown, which includes any time exhibitorLiveData
        // has no active observer.
        val exhibitor = exhibitorLiveData.value ?: return
        // Loads the component by the exhibitor's eventComponentId, which is not the moderator
        // component; the result is cast to ComponentDomainModel.
        val component = _loadComponentUseCase.applySchedulers(
            _loadComponentUseCase.loadEvent(ComponentIdDomainBody(exhibitor.eventComponentId)) as Single<Any>
        )
        // postValue is used because the callback may run off the main thread; errors go to
        // handleThrowable instead of posting an event.
        _compositeDisposable.add(
            component.subscribe(
                { stateLiveData.postValue(ExhibitorModeratorUIModel.OpenExhibitor(it as ComponentDomainModel, exhibitor.id)) },
                { networkLiveData.handleThrowable(it) }
            )
        )
    }

    /**
     * Does nothing before setup has set the ids.
     */
    fun openCoupons() {
        val ids = _idsLiveData.value ?: return
        stateLiveData.postValue(ExhibitorModeratorUIModel.OpenCoupons(ids.exhibitorId))
    }

    fun openScanCoupons() {
        stateLiveData.postValue(ExhibitorModeratorUIModel.ScanCoupons)
    }

    /** The dropdown's positions: 0 not shown, 1 in stock, 2 sold out. */
    fun onSoldOutSelect(position: Int) {
        // Positions other than 0, 1 and 2 are ignored.
        when (position) {
            0 -> setExhibitorSoldOutStatus(NullBoolean)
            1 -> setExhibitorSoldOutStatus(FalseBoolean)
            2 -> setExhibitorSoldOutStatus(TrueBoolean)
        }
    }

    /**
     * Sends the status when it differs from the stored exhibitor's: the dropdown also reports the
     * position it is set to from the exhibitor, and before the exhibitor is known.
     */
    fun setExhibitorSoldOutStatus(status: OptionalBoolean) {
        // Both the exhibitor and the ids are needed; without either, the call returns with no
        // request.
        val exhibitor = exhibitorLiveData.value ?: return
        val ids = _idsLiveData.value ?: return
        // Equal values end the call here. For example, when the dropdown is set to the stored
        // sold-out status and reports that position back, no request is sent.
        if (exhibitor.soldOut == status.value) return
        // Sends event id, exhibitor id and the new value. Errors are handled in ALL mode, unlike
        // setup's WITHOUT_OFFLINE.
        val request = _setExhibitorSoldOutStatusUseCase.applySchedulers(
            _setExhibitorSoldOutStatusUseCase.moderatorsRepository.setExhibitorSoldOutStatus(
                SetExhibitorSoldOutStatusBody(ids.eventId, ids.exhibitorId, status.value)
            ) as Single<Any>
        )
        _compositeDisposable.add(
            request.subscribeWith(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
        )
    }

    /**
     * Cancels any load, update or stored-stream subscription still running.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }
}
