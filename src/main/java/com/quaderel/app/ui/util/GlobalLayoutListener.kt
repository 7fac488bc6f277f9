package com.quaderel.app.ui.util

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.ui.banner.BannerImageCallback
import banners.BannerDomainModel
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * Loads the join event screen's header image once [view] has its size. Kind 15 (shared-element
 * entry, source = the activity, reference = the event) starts the postponed enter transition when
 * the image is in place; kind 16 (source = the header attachment, reference = the activity) loads
 * the attachment at the view's width; kind 1 (source = the banner, reference = the banner screen)
 * loads the banner's image at the view's width from Picasso's cache.
 */
class GlobalLayoutListener(
    private val view: View,
    private val source: Any?,
    private val reference: Any?,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var handled = false

    override fun onGlobalLayout() {
        when (kind) {
            15 -> if (view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!handled) {
                    handled = true
                    val activity = source as JoinEventActivity
                    val imageView = view as ImageView
                    val photoUrl = (reference as EventDomainModel).bannerAttachment?.url
                    if (photoUrl.isNullOrEmpty()) {
                        activity.attachmentSkipped = true
                        imageView.setImageResource(R.drawable.placeholder_photo_triangles)
                        activity.startPostponedEnterTransition()
                    } else {
                        Picasso.get().load(photoUrl)
                            .placeholder(R.drawable.placeholder_photo_triangles)
                            .into(imageView, object : Callback {
                                override fun onSuccess() = activity.startPostponedEnterTransition()
                                override fun onError(e: Exception) = activity.startPostponedEnterTransition()
                            })
                    }
                }
            }
            1 -> if (view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!handled) {
                    handled = true
                    val banner = source as BannerDomainModel
                    Picasso.get().load(banner.image.url)
                        .noFade()
                        .resize(view.measuredWidth, 0)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(view as ImageView, BannerImageCallback(reference as BannerActivity, banner, 1))
                }
            }
            else -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!handled) {
                    handled = true
                    Picasso.get().load((source as AttachmentDomainModel).url)
                        .resize(view.measuredWidth, 0)
                        .placeholder(R.drawable.placeholder_photo_triangles)
                        .error(R.drawable.placeholder_photo_triangles)
                        .into(view as ImageView)
                }
            }
        }
    }
}
