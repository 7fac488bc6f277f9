package callback

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Callback of the speakers screen's bottom banner, first loaded from the cache: once it shows, the
 * list gets bottom padding of the banner's height so its last rows stay visible; when no cached
 * copy exists, the banner is loaded from the network instead.
 */
class BottomBannerImageCallback(
    private val recyclerView: RecyclerView,
    private val bannerContainer: View,
    private val fragment: SpeakersFragment,
    private val image: AttachmentDomainModel,
    private val width: Int
) : Callback {

    override fun onSuccess() {
        recyclerView.setPadding(0, 0, 0, bannerContainer.height)
    }

    override fun onError(e: Exception) {
        fragment.view?.findViewById<ImageView>(R.id.speakers_bottom_image_view)?.let { imageView ->
            Picasso.get()
                .load(image.url)
                .resize(width, 0)
                .into(imageView, object : Callback {
                    override fun onSuccess() = this@BottomBannerImageCallback.onSuccess()
                    override fun onError(e: Exception) {}
                })
        }
    }
}
