/*
 * Backs the photo wall of one component. setPrivaRioParameters sets the component, and the switch
 * on it builds a paged list straight from a Room query over the stored photos. loadPageOfPhotos
 * fetches pages from the server into that store. addPhoto chains JPEG compression, attachment
 * upload and adding the photo. Action results go to stateLiveData, and errors go to stateLiveData
 * or networkLiveData. Each action returns quietly while no component is set.
 */
package com.quaderel.app.ui.event.privario

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import app.elroro.PhotoWithUser
import app.navigation.booking.ViewModelCallback
import app.navigation.privario.PhotoUploadError
import app.navigation.privario.PhotoUploadStarted
import app.navigation.privario.PhotosEmpty
import app.navigation.privario.PhotosLoading
import app.navigation.privario.PrivaRioState
import app.networkstate.NetworkErrorLiveData
import app.privario.PrivaRioDomainModel
import app.storage.AppPreferences
import app.usecase.FormCloseUseCase
import app.usecase.FormObserveUseCase
import app.usecase.FormsLoadUseCase
import app.usecase.FormsObserveUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDataSourceFactory
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.data.storage.privario.PrivaRioStorage
import com.quaderel.data.storage.privario.`PrivaRioStorage$observePrivaRioPhotoFromDB$3`
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.storage.StorageRepository
import domain.attachment.RestUploadRequest
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import photoboothdomain.AddPhotoDomainBody
import photoboothdomain.DeletePhotoDomainBody
import photoboothdomain.PrivaRioConfig
import photoboothdomain.ReportPhotoDomainBody
import state.StateLiveData
import java.io.ByteArrayOutputStream

/**
 * The photo wall of one component: its photos page by page from the local store, and adding,
 * deleting and reporting photos through the server.
 */
class PrivaRioViewModel(
    private val _addPhotoUseCase: FormObserveUseCase,
    private val _reportPhotoUseCase: FormCloseUseCase,
    private val _deletePhotoUseCase: FormsObserveUseCase,
    private val _loadPhotoPageUseCase: FormsLoadUseCase,
    private val _uploadAttachmentUseCase: RestUploadRequest,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Holds every action's subscription until onCleared.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<PrivaRioState>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Each value set here replaces the photo paged list with one for that component.
     */
    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()

    /** The stored photos of the component set by setPrivaRioParameters, newest first. */
    val photosLiveData: LiveData<PagedList<PrivaRioDomainModel>> =
        Transformations.switchMap(_componentLiveData) { component -> pagedPhotos(component.id) }

    /**
     * Builds the paging source against the DAO directly, with the query written here. Rows are
     * turned into domain models by the storage's own mapper.
     */
    private fun pagedPhotos(componentId: Int): LiveData<PagedList<PrivaRioDomainModel>> {
        // These casts throw ClassCastException if the use case's repository or its DAO is another
        // implementation.
        val dao = (_loadPhotoPageUseCase.privaRioRepository as PrivaRioStorage).privaRioDao as PrivaRioPhotoDaoImpl
        // The second argument is the number of '?' bindings in the SQL, here one.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE photo_booth_photos.componentId = ? ORDER BY photo_booth_photos.createdAtTimestamp DESC",
            1
        )
        // Room's binding indexes start at 1, so the component id fills the single '?'.
        query.bindLong(1, componentId.toLong())
        val toDomain = `PrivaRioStorage$observePrivaRioPhotoFromDB$3`()
        @Suppress("UNCHECKED_CAST")
        val factory = (PrivaRioPhotoDataSourceFactory(dao, query) as androidx.paging.DataSource.Factory<Int, PhotoWithUser>)
            .map { toDomain.invoke(it) }
        // Without placeholders the list only counts loaded rows. With a prefetch distance equal to
        // the page size, the next page of 30 is requested once the list is read within 30 items of
        // its end.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(PAGE_SIZE)
            .setPageSize(PAGE_SIZE)
            .build()
        return LivePagedListBuilder(factory, config).build()
    }

    /** Must run before any action; the photo list follows the component set here. */
    fun setPrivaRioParameters(component: ComponentDomainModel) {
        // Even the same component rebuilds the paged list, because the switch runs on every set
        // value.
        _componentLiveData.value = component
    }

    /**
     * Loads the page of photos older than [lastPhotoTimestamp] (the newest page for null) into
     * the local store. A refresh posts PrivaRioIdle when it succeeds; a page load posts
     * MorePhotosLoaded.
     */
    @JvmOverloads
    fun loadPageOfPhotos(lastPhotoTimestamp: Long?, refresh: Boolean = false) {
        val component = _componentLiveData.value ?: return
        // The timestamp bounds the page on the server side, and null asks for the newest page.
        val page = PrivaRioConfig(component.eventId, component.id, lastPhotoTimestamp)
        // Refresh, this view model and both network LiveDatas go to ViewModelCallback, which
        // reports the outcome. Its last argument is passed as it stands.
        _compositeDisposable.add(
            _loadPhotoPageUseCase.toSingle(_loadPhotoPageUseCase.privaRioRepository.loadPhotoPage(page))
                .subscribeWith<ViewModelCallback>(
                    ViewModelCallback(refresh, this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 6)
                )
        )
    }

    /** Uploads the photo as an attachment and adds it to the wall. */
    fun addPhoto(photo: Bitmap) {
        val component = _componentLiveData.value ?: return
        _compositeDisposable.add(
            Single.create<ByteArray> { emitter -> emitFromBitmap(photo, emitter) }
                .flatMap { bytes -> _uploadAttachmentUseCase.sendBytes(bytes) }
                .flatMap { attachment ->
                    val body = AddPhotoDomainBody(component.eventId, component.id, (attachment as AttachmentDomainModel).id)
                    _addPhotoUseCase.toSingle((_addPhotoUseCase.privaRioRepository as PrivaRioStorage).addPhoto(body))
                }
                .subscribe(
                    { stateLiveData.postValue(PhotoUploadStarted.INSTANCE) },
                    { stateLiveData.postValue(PhotoUploadError(it)) }
                )
        )
    }

    fun deletePhoto(photoId: Int) {
        val component = _componentLiveData.value ?: return
        val body = DeletePhotoDomainBody(component.eventId, component.id, photoId)
        _compositeDisposable.add(
            _deletePhotoUseCase.toSingle(_deletePhotoUseCase.privaRioRepository.deletePhoto(body))
                .subscribe({ stateLiveData.postValue(PhotosLoading.INSTANCE) }, { networkLiveData.handleThrowable(it as Throwable) })
        )
    }

    fun reportPhoto(photoId: Int) {
        val component = _componentLiveData.value ?: return
        val body = ReportPhotoDomainBody(component.eventId, component.id, photoId)
        _compositeDisposable.add(
            _reportPhotoUseCase.toSingle(_reportPhotoUseCase.privaRioRepository.reportPhoto(body))
                .subscribe({ stateLiveData.postValue(PhotosEmpty.INSTANCE) }, { networkLiveData.handleThrowable(it as Throwable) })
        )
    }

    /**
     * Compared with the logged-in user's id. While no user id is stored, this is false for every
     * owner.
     */
    fun isPhotoOwner(photoOwnerId: String) =
        photoOwnerId == _storageRepository.getCurrentLoggedInUserId()

    /** The onboarding flag is kept per component id. */
    fun shouldShowOnBoarding(): Boolean {
        val component = _componentLiveData.value ?: return false
        // Throws ClassCastException if the storage repository is not AppPreferences. With no
        // component, false is returned before that.
        return !(_storageRepository as AppPreferences).wasOnboardingShown(component.id)
    }

    fun setOnBoardingShown(): Boolean {
        val component = _componentLiveData.value ?: return false
        // Returns false without a component, and otherwise the storage's own result.
        return _storageRepository.setOnboardingShown(component.id)
    }

    override fun onCleared() {
        // clear, unlike dispose, stops the subscriptions but leaves the composite able to take new
        // ones.
        _compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Used both as page size and prefetch distance.
         */
        private const val PAGE_SIZE = 30

        /** Compresses the photo to a full-quality JPEG and hands its bytes on; the bitmap is recycled. */
        @JvmStatic
        fun emitFromBitmap(photo: Bitmap, emitter: SingleEmitter<ByteArray>) {
            val bytes = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG quality, so the file is as large as compression
            // allows.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            // Recycled right after compressing, so the caller must not draw or reuse this bitmap
            // afterwards.
            photo.recycle()
            emitter.onSuccess(bytes.toByteArray())
        }
    }
}
