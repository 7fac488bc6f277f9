package com.quaderel.app.ui.global.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.subscribe
import com.quaderel.domain.authorization.DeleteAccountUseCase
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData

/** What the settings screen shows after an action. */
sealed class SettingsUIModel

/** The server deleted the account and the device forgot it. */
object AccountDeleted : SettingsUIModel()

/** The settings screen: the application's version and the deletion of the signed-in user's account. */
class SettingsViewModel(
    private val _context: Context,
    private val _deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<SettingsUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    val appVersion: String?
        get() = _context.packageManager.getPackageInfo(_context.packageName, 0).versionName

    /** Deletes the account on the server; the use case then clears what the device stored of it. */
    fun deleteAccount() {
        _compositeDisposable.add(
            _deleteAccountUseCase.execute().subscribe(networkLiveData, loadingScreenLiveData) {
                stateLiveData.postValue(AccountDeleted)
            }
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
