/*
 * Handles a click on an action shown for a scanned ticket. Every branch first stops the QR scanner
 * on the owning activity. It then either checks the ticket's user out or prints the ticket
 * reservation through the activity's view model.
 */
package app.event.state

import android.view.View
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import app.tickets.Speaker

class QrTicketActionListener constructor(
    val activity: QrReaderActivity,
    val ticketWithUser: Speaker,
    val actionType: Int
) : View.OnClickListener {

    // Types 0, 1 and 3 check the user out, type 2 and any other type print the ticket reservation
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.stopScanner()
                // The check-in source comes from the activity's launch intent under
                // "extra_check_in_source". The !! operators throw if the intent or its extras are
                // absent, and the cast fails if the extra is missing or of another type.
                activity.qrReaderViewModel.checkOutUser(
                    ticketWithUser.user,
                    activity.intent!!.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                )
            }
            1 -> {
                activity.stopScanner()
                activity.qrReaderViewModel.checkOutUser(
                    ticketWithUser.user,
                    activity.intent!!.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                )
            }
            2 -> {
                activity.stopScanner()
                activity.qrReaderViewModel.printEventTicketReservation(ticketWithUser)
            }
            3 -> {
                activity.stopScanner()
                activity.qrReaderViewModel.checkOutUser(
                    ticketWithUser.user,
                    activity.intent!!.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                )
            }
            else -> {
                activity.stopScanner()
                activity.qrReaderViewModel.printEventTicketReservation(ticketWithUser)
            }
        }
    }
}
