package layout

import android.view.View
import android.view.ViewTreeObserver
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import java.io.File

/**
 * Waits for the ticket dialog's scroll view to be laid out, then loads the QR image, which is sized
 * to the laid-out width.
 */
class QrImageLayoutListener(
    private val view: View,
    private val file: File,
    private val dialog: TicketDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            dialog.loadQrImage(file)
        }
    }
}
