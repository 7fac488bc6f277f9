/*
 * Shows a person's avatar in a fading popup dialog and closes it when a touch lands outside the
 * popup. The person comes from navigation arguments, and its small thumbnail and full-size image
 * are loaded into two stacked image views.
 */
package com.quaderel.app.ui.global.profile.avatar

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.avatar.AvatarDialogFragmentArgs
import com.quaderel.app.extension.loadAvatarWithoutFade
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popup_avatar.*

class AvatarDialogFragment : BaseDialogFragment(DialogAnimationType.FADE) {

    private val navArgs: AvatarDialogFragmentArgs by navArgs()

    override fun getViewTag(): ViewTag = ViewTag.AvatarPopupView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_avatar, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The small thumbnail and the full image URL load into separate views, so the thumbnail can
    // show while the larger image is still loading. The person must have an avatarAttachment, or
    // `!!` throws.
    override fun setUpView() {
        Picasso.get().loadAvatarWithoutFade(
            navArgs.person.avatarAttachment!!.thumbnailUrlSmall,
            avatar_popup_image_view
        )
        Picasso.get().loadAvatarWithoutFade(
            navArgs.person.avatarAttachment!!.url,
            avatar_popup_high_res_image_view
        )
    }

    // The container's on-screen rectangle is compared with the raw screen coordinates of the
    // touch. For example, with the container at (100,200)-(500,600), a touch at (50,300) is
    // outside, so the dialog animates out, is dismissed and the event is consumed. A touch at
    // (300,400) returns false and is left for normal handling.
    override fun onDialogTouch(event: MotionEvent): Boolean {
        var shouldClose: Rect? = Rect()
        avatar_popup_container_constraint_layout.getGlobalVisibleRect(shouldClose)
        shouldClose = if (shouldClose!!.contains(event.rawX.toInt(), event.rawY.toInt())) null else shouldClose

        return if (shouldClose != null) {
            animateExitAndDismiss()
            true
        } else {
            false
        }
    }

}
