package com.quaderel.app.ui.event.qrcode

import androidx.lifecycle.ViewModel
import app.navigation.qrcode.QrCodeError
import app.navigation.qrcode.QrCodeFragmentArgs
import app.navigation.qrcode.QrCodeResult
import app.navigation.qrcode.QrCodeValid
import app.networkstate.NetworkErrorLiveData
import io.reactivex.disposables.CompositeDisposable
import qrcode.QrCodeUseCase
import state.StateLiveData

/**
 * The QR-code component: sends each scanned code to the server, which adds the user to the code's groups, and
 * posts whether the code was valid.
 */
class QrCodeViewModel(
    private val _qrCodeUseCase: QrCodeUseCase
) : ViewModel() {

    val stateLiveData = StateLiveData<QrCodeResult>()
    val loadingScreenLiveData = NetworkErrorLiveData()

    private val _compositeDisposable = CompositeDisposable()

    /** Set by setQrCodeParameters before any scan is sent. */
    private lateinit var _args: QrCodeFragmentArgs

    fun setQrCodeParameters(args: QrCodeFragmentArgs) {
        _args = args
    }

    /** A blank code is no code: it is refused without asking the server. */
    fun scanQrCode(qrCode: String?) {
        if (qrCode.isNullOrBlank()) {
            stateLiveData.value = QrCodeError(IllegalArgumentException("Empty QR code"))
            return
        }
        _qrCodeUseCase.execute(_args.component.eventId, _args.component.id, qrCode.trim())
            .subscribe(
                { stateLiveData.postValue(QrCodeValid(it)) },
                { stateLiveData.postValue(QrCodeError(it)) }
            )
            .also { _compositeDisposable.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }
}
