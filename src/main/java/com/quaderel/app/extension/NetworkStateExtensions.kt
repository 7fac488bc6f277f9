/*
 * Turns a request's failure state into a red snackbar message, or into the app-wide offline banner
 * when there is no connection. Its JvmName and JvmMultifileClass merge it with the other extension
 * files into one UiExtensionsKt class for Java.
 */
@file:JvmName("UiExtensionsKt")
@file:JvmMultifileClass

package com.quaderel.app.extension

import androidx.fragment.app.Fragment
import app.networkstate.AccessCodeInvalid
import app.networkstate.DataNotFound
import app.networkstate.ErrorMessage
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.NotAuthenticated
import app.networkstate.NotAuthorized
import app.networkstate.ServerUnavailable
import app.networkstate.SystemConsents
import com.quaderel.viamedica.R

/** Shows the request state [networkUIModel] the way every screen does: a red snackbar. */
fun Fragment.showFragmentError(networkUIModel: NetworkUIModel?) {
    // A detached fragment has no context, and getString would then throw, so nothing is shown.
    if (context == null) return
    val message = when (networkUIModel) {
        is ErrorMessage -> networkUIModel.message
        is NotAuthenticated -> networkUIModel.message
        is NotAuthorized -> networkUIModel.message
        is DataNotFound -> networkUIModel.message
        is SystemConsents -> networkUIModel.message
        is ServerUnavailable -> getString(R.string.error_server_unavailable)
        is AccessCodeInvalid -> getString(R.string.error_not_authenticated)
        is NoInternet -> {
            showPermanentOfflineSnackbar()
            // Null skips the red snackbar, since the grey offline one is already on screen.
            null
        }
        else -> null
    }
    if (message != null) {
        showSnackbarFromFragment(message, R.color.snackbar_red_background_color)
    }
}

/**
 * Java callers get a static form taking the fragment first.
 */
@JvmName("showFragmentErrorOf")
fun showFragmentError(fragment: Fragment, networkUIModel: NetworkUIModel?) =
    fragment.showFragmentError(networkUIModel)

