/*
 * Scales cropped bitmaps down to at most MAX_WIDTH pixels wide on a background thread, publishes
 * them through bitmapLiveData, and reads the current event colors from storage. Each scaling job
 * is held in a CompositeDisposable so that onCleared cancels any job still running.
 */
package com.quaderel.app.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.RenderScript
import androidx.lifecycle.ViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import imaging.BitmapScaler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository

class CameraViewModel @Inject constructor(
    val context: Context,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val bitmapLiveData = StateLiveData<Bitmap>()

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    fun getEventColors(): EventColorsDomainModel? = _storageRepository.getCurrentEventColors()

    fun scaleDownBitmap(bitmap: Bitmap) {
        _compositeDisposable.add(Single
            .create<Bitmap> {
                // Only width is checked: a 2000×3000 bitmap is scaled, while a 1080×5000 one
                // passes through unchanged.
                if (bitmap.width > MAX_WIDTH) {
                    // One RenderScript instance per call, destroyed in finally even if scaling
                    // throws.
                    val rs = RenderScript.create(context)
                    try {
                        val scaledBitmap = BitmapScaler.scaleDown(rs, bitmap, MAX_WIDTH)
                        it.onSuccess(scaledBitmap)
                    } finally {
                        rs.destroy()
                    }
                } else {
                    it.onSuccess(bitmap)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { bitmapLiveData.postValue(it) },
                { }
            ))
    }

    companion object {
        private const val MAX_WIDTH: Int = 1080
    }
}
