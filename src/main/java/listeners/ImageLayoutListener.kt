package listeners

import android.view.ViewTreeObserver
import android.widget.ImageView
import app.ui.onboarding.BookingOnBoardingCallback
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Picasso

/**
 * Loads an onboarding image once [imageView] has been laid out, scaled to the view's width;
 * [kind] selects the screen [target] is.
 */
class ImageLayoutListener(
    val imageView: ImageView,
    val image: AttachmentDomainModel,
    val target: Any,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (image.url.isNotEmpty()) {
            Picasso.get().load(image.url).resize(imageView.width, 0)
                .into(imageView, BookingOnBoardingCallback(target as BookingOnBoardingDialogFragment, kind))
        }
    }
}
