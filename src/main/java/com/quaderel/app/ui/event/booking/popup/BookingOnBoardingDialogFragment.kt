/*
 * Shows an onboarding popup whose title, description, button colours and optional image all come
 * from the navigation arguments. setUpView parses the event's main and text colours, fills in the
 * texts and makes the OK button dismiss the dialog. If there is an image, Picasso either loads it
 * directly or a global layout listener on the image view handles it. If there is no image, a
 * layout listener is attached to the scroll view instead. Touches outside the scroll view close
 * the popup.
 */
package com.quaderel.app.ui.event.booking.popup

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popup_booking_onboarding.*
import listeners.ImageLayoutListener
import app.ui.onboarding.BookingOnBoardingArgs
import app.ui.onboarding.BookingOnBoardingCallback
import app.ui.onboarding.OnboardingLayoutListener
import app.ui.util.CommonUtils.dpToPx

class BookingOnBoardingDialogFragment : BaseDialogFragment() {

    private val args: BookingOnBoardingArgs by navArgs()

    override fun getViewTag(): ViewTag = ViewTag.BookingOnBoardingViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_booking_onboarding, container, false)
    }

    @SuppressLint("CheckResult")
    override fun setUpView() {
        // Color.parseColor throws IllegalArgumentException when a colour string is not in a format
        // it accepts, so both colours must parse before any view is filled.
        val backgroundColor = Color.parseColor(args.eventColors.mainColor)
        val textColor = Color.parseColor(args.eventColors.mainTextColor)

        booking_onboarding_title_text_view.text =
            args.componentInfo.onboardingName
        booking_description_text_view.text =
            args.componentInfo.onboardingDescription
        booking_ok_button.apply {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            this.setTextColor(textColor)
        }.setOnClickListener { dismissDialog() }
        args.componentInfo.onboardingImage?.let { onboardingImage ->
            // wide images are loaded from the cache with a fixed height
            if (onboardingImage.width / onboardingImage.height > 2) {
                Picasso.get().load(onboardingImage.url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, dpToPx(450))
                    .into(booking_logo_image_view, BookingOnBoardingCallback(this, 1))
            } else {
                booking_logo_image_view.let { imageView ->
                    imageView.viewTreeObserver.addOnGlobalLayoutListener(
                        ImageLayoutListener(imageView, onboardingImage, this, 2)
                    )
                }
            }
        } ?: setupScrollView()
    }

    fun setupScrollView() {
        booking_nested_scroll_view.let { scrollView ->
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                OnboardingLayoutListener(scrollView, 0, this)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDialogTouch(event: MotionEvent): Boolean {
        // getGlobalVisibleRect fills the rect with the scroll view's visible bounds, which are
        // then checked against the touch's raw screen coordinates. An inside touch returns false
        // and stays unconsumed, while an outside touch returns true after dismissing.
        val scrollBounds = Rect()
        booking_nested_scroll_view.getGlobalVisibleRect(scrollBounds)
        // a touch outside the scrollable content closes the dialog
        return if (scrollBounds.contains(
                event.rawX.toInt(),
                event.rawY.toInt()
            )
        ) {
            false
        } else {
            dismissDialog()
            true
        }
    }
}
