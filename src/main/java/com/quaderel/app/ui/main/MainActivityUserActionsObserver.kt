/*
 * Reacts to three MainUIModel cases: it opens the user actions dialog for ShowUserActions and
 * shows a red snackbar when the user is not in the event or the QR code is invalid; every other
 * model is ignored.
 */
package com.quaderel.app.ui.main

import app.dispatch.MainUIModel
import androidx.navigation.NavOptions
import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.extension.showSnackbarSimple
import com.quaderel.viamedica.R
import app.navigation.actions.ActionGlobalUserActionsDialogFragment

internal class MainActivityUserActionsObserver(
    private val receiver: MainActivity
) : (MainUIModel) -> Unit {

    override fun invoke(it: MainUIModel) {
        when (it) {
            is MainUIModel.ShowUserActions -> {
                // The model's domainBody goes to the dialog action, and single-top launch keeps a
                // repeated emission from stacking another copy when the dialog is already on top.
                receiver.navigateSafely(
                    ActionGlobalUserActionsDialogFragment(
                        domainBody = it.domainBody
                    ),
                    NavOptions.Builder().setLaunchSingleTop(true).build()
                )
            }
            is MainUIModel.TormeTorUserNotInEvent -> {
                // Both error cases use the same red background color and differ only in the
                // message string.
                receiver.showSnackbarSimple(
                    receiver.getString(R.string.lead_scan_user_not_in_event_error),
                    R.color.snackbar_red_background_color
                )
            }
            is MainUIModel.InvalidQrCode -> {
                receiver.showSnackbarSimple(
                    receiver.getString(R.string.qr_code_invalid),
                    R.color.snackbar_red_background_color
                )
            }
            else -> { }
        }
    }
}
