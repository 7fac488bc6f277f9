/*
 * Fills the onboarding popup from its arguments when setUpView runs. The title and description
 * come from the component info, and the OK button takes the event's colours. When the component
 * info has an image, Picasso loads it and an ImageLoadCallback gets this fragment, the image and
 * the image view. With no image, setupScrollView is called at once, and it registers a layout
 * listener on the scroll view.
 */
package com.quaderel.app.ui.event.pelravan.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.onboarding.ImageLoadCallback
import app.ui.onboarding.OnboardingLayoutListener
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popup_business_matching_onboarding.*

/**
 * The business matching component's onboarding popup: its name, description and image, in the
 * event's colours. Arguments: "component_id", "component_info", "event_colors".
 */
class PelraVanOnBoardingDialogFragment : BaseDialogFragment() {

    // Read from the arguments on every access. With no arguments, requireArguments throws, and a
    // missing or other-typed entry makes the cast throw.
    private val componentInfo: ComponentInfoDomainModel.PelraVan
        get() = requireArguments().get("component_info") as ComponentInfoDomainModel.PelraVan

    // Read the same way as componentInfo.
    private val eventColors: EventColorsDomainModel
        get() = requireArguments().get("event_colors") as EventColorsDomainModel

    override fun getViewTag(): ViewTag = ViewTag.PelraVanOnBoardingViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_business_matching_onboarding, container, false)

    override fun setUpView() {
        business_matching_onboarding_title_text_view.text = componentInfo.onboardingName
        business_matching_description_text_view.text = componentInfo.onboardingDescription
        business_matching_ok_button.apply {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, such as one without the leading '#'.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
            setTextColor(Color.parseColor(eventColors.mainTextColor))
        }.setOnClickListener { animateExitAndDismiss() }
        val onboardingImage = componentInfo.onboardingImage
        // With no image there is no load callback, so the scroll view is set up directly.
        if (onboardingImage != null) {
            // The scroll view is sized once the image has loaded (ImageLoadCallback kind 1).
            Picasso.get().load(onboardingImage.url).into(
                business_matching_logo_image_view,
                ImageLoadCallback(this, onboardingImage, business_matching_logo_image_view, 1)
            )
        } else {
            setupScrollView()
        }
    }

    // The listener is added to the scroll view's tree observer and gets the scroll view, the value
    // 2 and this fragment.
    fun setupScrollView() {
        business_matching_nested_scroll_view.viewTreeObserver.addOnGlobalLayoutListener(
            OnboardingLayoutListener(business_matching_nested_scroll_view, 2, this)
        )
    }
}
