/*
 * Handles a click on an action for a successful ticket check-in. It stops the activity's QR
 * scanner, then passes the user or ticket held by the ui model to the activity's view model.
 */
package app.event.state

import android.view.View
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

class QrUserActionListener constructor(
    val activity: QrReaderActivity,
    val uiModel: CheckInEventTicketSuccess,
    val actionType: Int
) : View.OnClickListener {

    // Type 0 checks the scanned user out, any other type prints the ticket reservation
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.stopScanner()
                // The check-in source is read from the launch intent's extras, which must be
                // present.
                activity.qrReaderViewModel.checkOutUser(
                    uiModel.ticketWithUser.user,
                    activity.intent!!.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                )
            }
            else -> {
                activity.stopScanner()
                activity.qrReaderViewModel.printEventTicketReservation(uiModel.ticketWithUser)
            }
        }
    }
}
