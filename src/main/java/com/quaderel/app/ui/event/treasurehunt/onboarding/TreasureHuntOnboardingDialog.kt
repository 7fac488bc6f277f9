/*
 * Shows a treasure-hunt onboarding popup filled from navigation arguments: a title, footer text,
 * button colors and an optional image. setUpView fills the inflated views and then takes one of
 * three paths. A wide image goes straight to Picasso with an ImageLoadCallback. Any other image
 * waits for the image view's layout through a LayoutReadyListener. With no image,
 * waitForScrollLayout registers an OnboardingLayoutListener on the scroll view. The OK button and
 * touches outside the scroll view both close the dialog through dismissDialog.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.ui.layout.LayoutReadyListener
import app.ui.onboarding.ImageLoadCallback
import app.ui.onboarding.OnboardingLayoutListener
import treasurehunt.TreasureHuntOnboardingDialogArgs
import app.ui.util.CommonUtils

class TreasureHuntOnboardingDialog :
    BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read lazily from the fragment arguments on first access.
     */
    private val navArgs: TreasureHuntOnboardingDialogArgs by navArgs()

    override fun getViewTag(): ViewTag =
        ViewTag.TreasureHuntOnboardingViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_treasure_hunt_onboarding,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Dismisses the dialog when the touch lands outside the scrollable content
    override fun onDialogTouch(event: MotionEvent): Boolean {
        // getGlobalVisibleRect gives the scroll view's visible bounds in screen coordinates, the
        // same space as rawX and rawY. With bounds starting at x 40, a touch at rawX 10 counts as
        // outside.
        val outside = Rect().apply {
            requireView().findViewById<NestedScrollView>(R.id.treasure_onboarding_nested_scroll_view).getGlobalVisibleRect(
                this
            )
        } .contains(event.rawX.toInt(), event.rawY.toInt()).not()

        if (outside) dismissDialog()
        return outside
    }

    override fun setUpView() {
        with(navArgs) {
            // parseColor throws IllegalArgumentException when an event color string is not in a
            // format it recognises, such as #RRGGBB.
            val buttonBackgroundColor = Color.parseColor(eventColors.primaryColor)
            val buttonTextColor = Color.parseColor(eventColors.secondaryColor)

            requireView().findViewById<TextView>(R.id.treasure_onboarding_title_text_view).text =
                componentInfo.onboardingName
            requireView().findViewById<TextView>(R.id.treasure_onboarding_footer_text_view).text =
                componentInfo.onboardingDescription
            requireView().findViewById<MaterialButton>(R.id.treasure_onboarding_ok_button).apply {
                backgroundTintList = ColorStateList.valueOf(buttonBackgroundColor)
                setTextColor(buttonTextColor)
                setOnClickListener {
                    dismissDialog()
                }
            }
            // A width divided by height above 2 picks the direct load. For example, 1200 by 400
            // gives 3, while 800 by 400 gives 2 and goes to the layout-listener branch.
            componentInfo.onboardingImage?.let { attachment ->
                if (attachment.width / attachment.height > 2) {
                    // OFFLINE limits Picasso to its caches. A width of 0 with a height of 450 dp
                    // scales the image to that height while keeping its aspect ratio.
                    Picasso
                        .get()
                        .load(attachment.url)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(0, CommonUtils.dpToPx(450))
                        .into(
                            requireView().findViewById<ImageView>(R.id.treasure_onboarding_image_view),
                            ImageLoadCallback(this@TreasureHuntOnboardingDialog, attachment, requireView().findViewById<ImageView>(R.id.treasure_onboarding_image_view), 10))
                } else {
                    requireView().findViewById<ImageView>(R.id.treasure_onboarding_image_view).let { imageView ->
                        imageView.viewTreeObserver.addOnGlobalLayoutListener(
                            LayoutReadyListener(
                                imageView,
                                attachment,
                                this@TreasureHuntOnboardingDialog,
                                12
                            )
                        )
                    }
                }
            } ?: run {
                // Runs only when there is no onboarding image, because both branches above return
                // Unit.
                waitForScrollLayout()
            }
        }
    }

    /**
     * Registers an OnboardingLayoutListener for global layout passes of the scroll view and passes
     * it the scroll view and this dialog.
     */
    fun waitForScrollLayout() {
        requireView().findViewById<NestedScrollView>(R.id.treasure_onboarding_nested_scroll_view).let { scroll ->
            scroll.viewTreeObserver.addOnGlobalLayoutListener(
                OnboardingLayoutListener(
                    scroll,
                    9,
                    this
                )
            )
        }
    }
}
