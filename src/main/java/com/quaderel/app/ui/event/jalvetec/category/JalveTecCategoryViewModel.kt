/*
 * Backs a category screen of audiovisual files for an id. It maps the observed files into list
 * items for jalveTecLiveData, turns each emission into WorkManager downloads of every attachment
 * into the cache directory, and reloads category data for the stored event id, sending load
 * failures to networkLiveData. Every subscription goes into one CompositeDisposable that onCleared
 * clears. The download subscription is also kept separately, so a repeated downloadAllFiles call
 * replaces the earlier one instead of stacking.
 */
package com.quaderel.app.ui.event.jalvetec.category

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import state.StateLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.common.work.worker.DownloadFileWorker
import app.networkstate.NetworkErrorLiveData
import app.storage.AppPreferences
import com.quaderel.app.ui.UIMapper
import jalvetec.usecases.LoadJalveTecDomainBody
import jalvetec.usecases.LoadJalveTecUseCase
import jalvetec.usecases.ObserveAudioVisualFilesUseCase
import jalvetec.usecases.ObserveAudioVisualFilesDomainBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

class JalveTecCategoryViewModel(
    private val _context: Context,
    private val _storageManager: AppPreferences,
    private val _observeAudioVisualFilesUseCase: ObserveAudioVisualFilesUseCase,
    private val _loadJalveTecUseCase: LoadJalveTecUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Latest download subscription, kept so the next downloadAllFiles call can remove it; in
     * RxJava 2, removing it from the composite also disposes it.
     */
    private var _downloadDisposable: Disposable? = null

    val jalveTecLiveData = StateLiveData<List<Any?>>()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Keeps only the last path segment of the URL string and prefixes the attachment's index, so
     * two attachments with the same file name do not overwrite each other; for example
     * "media/clip.mp4" at index 2 becomes cacheDir/2_clip.mp4.
     */
    private fun getOutputFilePath(fileName: String, index: Int): String {
        val cacheDir = _context.cacheDir
        val baseName = File(fileName).name
        return File(
            cacheDir,
            "${index}_$baseName"
        ).absolutePath
    }

    // Enqueues one download work request per attachment, saving each file into the cache directory
    fun downloadAllFiles(id: Int) {
        val body = ObserveAudioVisualFilesDomainBody(id)

        _downloadDisposable?.let(_compositeDisposable::remove)
        // Downloads are enqueued on every emission, not just the first, so each update of the
        // observed files enqueues the whole batch again.
        _observeAudioVisualFilesUseCase.observeAudioVisualFiles(body)
            .subscribe { jalveTec ->

                val workManager = WorkManager.getInstance(_context)

                // Items without an attachment are dropped here, so the indices below count only
                // attachments, not positions in the original list.
                val urls = jalveTec.mapNotNull {
                    it.attachment
                }

                val listRequests = ArrayList<OneTimeWorkRequest>(
                    urls.size
                )
                urls.forEachIndexed { index, url ->
                    val data = Data.Builder()
                        .putString("url", url.url)
                        .putString(
                            "output_path",
                            getOutputFilePath(url.url, index)
                        )
                        .build()

                    val fileWorkRequest = OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
                        .setInputData(data).build()

                    listRequests.add(fileWorkRequest)
                }

                workManager.enqueue(listRequests)
            }.also { _downloadDisposable = it }.apply(_compositeDisposable::add)
    }

    /**
     * Posts mapped list items to jalveTecLiveData on each emission until the subscription is
     * disposed.
     */
    fun observeAudioVisualFiles(id: Int) {
        val body = ObserveAudioVisualFilesDomainBody(id)
        _observeAudioVisualFilesUseCase.observeAudioVisualFiles(body)
            .map(UIMapper::toAudioVisualListItems)
            .subscribe { jalveTecLiveData.postValue(it) }
            .apply(_compositeDisposable::add)
    }

    fun refreshJalveTec(categoryId: Int) {
        val eventId = _storageManager.currentEventId
        // Without a current event id nothing is loaded and no error is reported.
        if (eventId != null) {
            val body = LoadJalveTecDomainBody(eventId, categoryId)
            // Success is ignored; only errors are passed on, as network errors in WITHOUT_OFFLINE
            // mode.
            _loadJalveTecUseCase.loadJalveTec(body)
                .subscribe(
                    {  },
                    { throwable ->
                        networkLiveData.dispatchError(throwable as Throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
                .apply(_compositeDisposable::add)
        }
    }

    override fun onCleared() {
        // Disposes every subscription, including the download one; work already enqueued with
        // WorkManager is not cancelled here.
        _compositeDisposable.clear()
        super.onCleared()
    }
}
