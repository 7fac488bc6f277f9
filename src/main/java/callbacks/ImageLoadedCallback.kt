package callbacks

import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment
import com.squareup.picasso.Callback

/**
 * Picasso's callback for an onboarding image; [kind] selects the screen [target] is. A load that
 * fails lays the dialog out without the image.
 */
class ImageLoadedCallback(val kind: Int, val target: Any, val image: Any?) : Callback {

    override fun onSuccess() {}

    override fun onError(e: Exception?) {
        (target as BookingOnBoardingDialogFragment).setupScrollView()
    }
}
