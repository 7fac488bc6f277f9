package imagelayout

import android.view.ViewTreeObserver
import android.widget.ImageView
import app.ui.onboarding.ImageLoadCallback
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * Waits until the image view has a width, then loads the image (a url or an attachment) from the
 * cache at that width; ImageLoadCallback of the given kind retries from the network and finishes
 * the host's layout. Stands for app.ui.layout.LayoutReadyListener's dialog image kinds while that
 * class is out of the build.
 */
class GlobalLayoutImageListener(
    private val imageView: ImageView,
    private val source: Any,
    private val host: Any,
    private val callbackKind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var handled = false

    override fun onGlobalLayout() {
        if (imageView.measuredWidth > 0) {
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!handled) {
                handled = true
                val url = if (source is AttachmentDomainModel) source.url else source as String
                Picasso.get()
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(imageView.measuredWidth, 0)
                    .into(imageView, ImageLoadCallback(host, source, imageView, callbackKind))
            }
        }
    }
}
