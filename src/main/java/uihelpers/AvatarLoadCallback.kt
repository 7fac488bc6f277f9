package uihelpers

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.util3.CircleBitmapCreator
import com.quaderel.viamedica.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Callback of an avatar first loaded from Picasso's caches only: on a cache miss the avatar is
 * loaded again from the network, cut to a circle, into the fragment's avatar image view. [kind]
 * is the caller's number for the screen it loads on.
 */
class AvatarLoadCallback(
    @JvmField val kind: Int,
    @JvmField val url: String?,
    @JvmField val fragment: Fragment
) : Callback {

    override fun onSuccess() {}

    override fun onError(e: Exception?) {
        val imageView = fragment.view?.findViewById<ImageView>(R.id.avatar_image_view) ?: return
        Picasso.get().load(url).noFade().transform(CircleBitmapCreator()).into(imageView)
    }
}
