/*
 * Backs a details screen for one photo, identified by its event, component and photo ids. The
 * screen calls setPhotoParameters first, and until then each id is -1. photoLiveData and the
 * delete, report and like actions all read those ids. Each action wraps a repository call in its
 * use case's Single, posts outcome states to stateLiveData and sends errors to networkLiveData.
 * Every subscription goes into one CompositeDisposable, which onCleared clears. Reporting and
 * liking need a logged-in user id from the storage repository and post PhotoDetailsError when
 * there is none.
 */
package com.quaderel.app.ui.event.privario.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.exceptions.RestApiException
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import extensions.toLiveData
import app.networkstate.NetworkErrorLiveData
import app.privario.PrivaRioDomainModel
import photoboothdomain.DeletePhotoDomainBody
import photoboothdomain.ObservePrivaRioPhotoDomainBody
import photoboothdomain.ReportPhotoDomainBody
import photoboothdomain.UpdatePhotoIsLikedStatusDomainBody
import photo.details.PhotoDetailsEmpty
import photo.details.PhotoDetailsError
import photo.details.PhotoDetailsLoading
import photo.details.PhotoDetailsState
import app.usecase.FormsObserveUseCase
import app.usecase.FormSubmitUseCase
import app.usecase.FormCloseUseCase
import app.usecase.FormResetUseCase
import com.quaderel.data.storage.privario.PrivaRioStorage
import com.quaderel.domain.storage.StorageRepository
import state.StateLiveData

class PhotoViewModel(
    private val _observePrivaRioPhotoUseCase: FormSubmitUseCase,
    private val _updatePhotoIsLikedStatusUseCase: FormResetUseCase,
    private val _reportPhotoUseCase: FormCloseUseCase,
    private val _deletePhotoUseCase: FormsObserveUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Holds every subscription made by the actions below so onCleared can cancel them together.
     */
    private val _compositeDisposable = CompositeDisposable()
    private var _eventId: Int = -1
    private var _componentId: Int = -1
    private var _photoId: Int = -1

    val stateLiveData = StateLiveData<PhotoDetailsState>()
    /**
     * Built lazily on first access, so _photoId is captured at that moment. Reading this before
     * setPhotoParameters observes photo id -1 for the life of the ViewModel. The database stream
     * is converted with BUFFER backpressure.
     */
    val photoLiveData: LiveData<PrivaRioDomainModel> by lazy {
        ObservePrivaRioPhotoDomainBody(_photoId).run {
            _observePrivaRioPhotoUseCase.toObservable(
                (_observePrivaRioPhotoUseCase.privaRioRepository as PrivaRioStorage).observePrivaRioPhotoFromDB(this)
            ).toLiveData(BackpressureStrategy.BUFFER) as LiveData<PrivaRioDomainModel>
        }
    }
    val networkLiveData = NetworkErrorLiveData()

    fun deletePhoto() {
        val parameter = DeletePhotoDomainBody(eventId = _eventId, componentId = _componentId, photoId = _photoId)
        // On success the screen is moved to PhotoDetailsLoading; any failure goes to
        // networkLiveData.
        _deletePhotoUseCase.toSingle(_deletePhotoUseCase.privaRioRepository.deletePhoto(parameter))
            .subscribe({ _ ->
                stateLiveData.postValue(PhotoDetailsLoading.INSTANCE)
            }, {
                networkLiveData.handleThrowable(it as Throwable)
            }).let {
                _compositeDisposable.add(it)
            }
    }

    /**
     * Returns false when no user is logged in, since a non-null String never equals a null id.
     */
    fun isPhotoOwner(photoOwnerId: String) =
        photoOwnerId == _storageRepository.getCurrentLoggedInUserId()

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    fun reportPhoto() {
        _storageRepository.getCurrentLoggedInUserId()?.let {
            val params = ReportPhotoDomainBody(eventId = _eventId, componentId = _componentId, photoId = _photoId)
            // A completed report posts PhotoDetailsEmpty.
            _reportPhotoUseCase.toSingle(_reportPhotoUseCase.privaRioRepository.reportPhoto(params))
                .subscribe({ _ ->
                    stateLiveData.postValue(PhotoDetailsEmpty.INSTANCE)
                }, {
                    networkLiveData.handleThrowable(it as Throwable)
                }).let {
                    _compositeDisposable.add(it)
                }
        } ?: run {
            stateLiveData.postValue(PhotoDetailsError.INSTANCE)
        }
    }

    /**
     * Must run before photoLiveData is first read; later calls only change the ids used by the
     * actions.
     */
    fun setPhotoParameters(eventId: Int, componentId: Int, photoId: Int) {
        _eventId = eventId
        _componentId = componentId
        _photoId = photoId
    }

    fun updatePhotoIsLikedStatus(isLiked: Boolean) {
        _storageRepository.getCurrentLoggedInUserId()?.let {
            val parameter = UpdatePhotoIsLikedStatusDomainBody(
                eventId = _eventId,
                componentId = _componentId,
                photoId = _photoId,
                isLiked = isLiked
            )

            // Success needs no state change. RequestException failures are dropped, while other
            // errors reach networkLiveData.
            _updatePhotoIsLikedStatusUseCase.toSingle(
                (_updatePhotoIsLikedStatusUseCase.privaRioRepository as PrivaRioStorage).updatePhotoIsLikedStatus(parameter)
            )
                .subscribe({
                    // Nothing to do on success
                }, {
                    if (it !is RestApiException.RequestException) {
                        networkLiveData.handleThrowable(it as Throwable)
                    }
                }).let {
                    _compositeDisposable.add(it)
                }
        } ?: run {
            stateLiveData.postValue(PhotoDetailsError.INSTANCE)
        }
    }
}
