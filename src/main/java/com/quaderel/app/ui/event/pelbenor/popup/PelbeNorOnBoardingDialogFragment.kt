/*
 * Shows an onboarding popup whose title, description, button colours and optional image come from
 * navigation args. setUpView fills in the texts and the button, then waits for the image to settle
 * before setupScrollView attaches an OnboardingLayoutListener to the scroll view, so that listener
 * sees the panel at its final size. A wide image triggers setup from its Picasso callback, any
 * other image waits for the first layout pass, and with no image setup runs at once. Tapping the
 * OK button or outside the content panel closes the dialog.
 */
package com.quaderel.app.ui.event.pelbenor.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.ui.onboarding.OnboardingLayoutListener
import onboarding.PelbeNorOnBoardingArgs
import app.ui.util.CommonUtils.dpToPx

class PelbeNorOnBoardingDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Passed as the width to Picasso's resize, where a zero dimension makes Picasso derive it
         * from the other one and keep the aspect ratio.
         */
        const val DEFAULT_VALUE = 0
    }

    private val args: PelbeNorOnBoardingArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.popup_targi_specjal_onboarding, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewTag(): ViewTag = ViewTag.BookingOnBoardingViewTag

    // A touch outside the content panel closes the dialog and is consumed.
    override fun onDialogTouch(event: MotionEvent): Boolean {
        var result = false
        val rect = Rect()
        val contentPanel = requireView().findViewById<NestedScrollView>(R.id.targi_specjal_nested_scroll_view)
        // The global visible rect and the raw touch coordinates are both in screen space, so they
        // can be compared directly.
        contentPanel.getGlobalVisibleRect(rect)
        val isContentPanelClicked = rect.contains(event.rawX.toInt(), event.rawY.toInt())
        if (!isContentPanelClicked) {
            closeDialog()
            result = true
        }
        return result
    }

    override fun setUpView() {
        // Color.parseColor throws IllegalArgumentException if a theme string is not a colour
        // format it recognises, such as #RRGGBB.
        val backgroundColor = Color.parseColor(args.theme.backgroundColor)
        val textColor = Color.parseColor(args.theme.textColor)

        requireView().findViewById<TextView>(R.id.targi_specjal_onboarding_title_text_view)
            .text = args.content.onboardingName

        requireView().findViewById<TextView>(R.id.targi_specjal_description_text_view)
            .text = args.content.onboardingDescription

        requireView().findViewById<MaterialButton>(R.id.targi_specjal_ok_button).apply {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            setOnClickListener {
                closeDialog()
            }
        }

        val onboardingImageContent = args.content.onboardingImage

        if (onboardingImageContent != null) {
            // Wide images are resized to a fixed height
            if (onboardingImageContent.width / onboardingImageContent.height > 2) {
                // For example, a 900 by 300 image gives a ratio of 3, so it is loaded 450 dp high
                // with its width scaled to match.
                val request = Picasso.get().load(onboardingImageContent.url)
                request.resize(DEFAULT_VALUE, dpToPx(450))
                request.into(
                    requireView().findViewById<ImageView>(R.id.targi_specjal_logo_image_view),
                    object : Callback {
                        // Setup runs after success and after failure alike, so the scroll view is
                        // still set up when the image cannot load.
                        override fun onSuccess() {
                            setupScrollView()
                        }

                        override fun onError(e: Exception?) {
                            setupScrollView()
                        }
                    }
                )
            } else {
                // Setup waits for the next global layout pass, so the image view has been measured
                // first.
                requireView().findViewById<ImageView>(R.id.targi_specjal_logo_image_view).viewTreeObserver.addOnGlobalLayoutListener(
                    object : OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself on the first layout pass, so
                            // setupScrollView runs only once for this image.
                            requireView().findViewById<ImageView>(R.id.targi_specjal_logo_image_view).viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setupScrollView()
                        }
                    }
                )
            }
        } else setupScrollView()
    }

    fun setupScrollView() {
        // Each call adds a new listener, which is given the scroll view, the value 6 and this
        // fragment.
        requireView().findViewById<NestedScrollView>(R.id.targi_specjal_nested_scroll_view).viewTreeObserver.addOnGlobalLayoutListener(
            OnboardingLayoutListener(
                requireView().findViewById<NestedScrollView>(R.id.targi_specjal_nested_scroll_view),
                6,
                this
            )
        )
    }
}
