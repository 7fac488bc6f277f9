/*
 * Shows a dismissible onboarding dialog whose title, description, button colours and optional
 * header image come from the navigation arguments. setUpView fills in the texts and the button,
 * then either loads the header image or switches to the no-image layout. Image loading picks a
 * path by aspect ratio and falls back to the no-image layout when loading fails or the picture is
 * smaller than its view. Touches outside the scroll view close the dialog.
 */
package com.quaderel.app.ui.event.telvaren.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popup_nasz_sklep_onboarding.*
import app.ui.onboarding.OnboardingLayoutListener
import app.telvaren.TelvaRenOnBoardingDialogFragmentArgs
import com.quaderel.app.extension.dpToPx

class TelvaRenOnBoardingDialogFragment : BaseDialogFragment() {

    private val args: TelvaRenOnBoardingDialogFragmentArgs by navArgs()

    override fun getViewTag(): ViewTag = ViewTag.BookingOnBoardingViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.popup_nasz_sklep_onboarding, container, false)
    }

    /**
     * Touches inside the scroll view's global visible rectangle return false so they reach its
     * content. Any touch outside closes the dialog and is consumed by returning true.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val outRect = Rect()
        val nestedScrollView = nasz_sklep_nested_scroll_view
        nestedScrollView.getGlobalVisibleRect(outRect)
        return if (outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            false
        } else {
            closeDialog()
            true
        }
    }

    override fun setUpView() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so both
        // colours must be valid colour strings.
        val buttonBackgroundColor = Color.parseColor(args.eventColors.mainColor)
        val buttonTextColor = Color.parseColor(args.eventColors.mainTextColor)

        nasz_sklep_onboarding_title_text_view.text = args.componentInfo.onboardingName
        nasz_sklep_description_text_view.text = args.componentInfo.onboardingDescription
        val button = nasz_sklep_ok_button
        button.backgroundTintList = ColorStateList.valueOf(buttonBackgroundColor)
        button.setTextColor(buttonTextColor)
        button.setOnClickListener { closeDialog() }

        // A null image goes straight to the no-image layout. setupHeaderImage returns Unit, so the
        // elvis fires only on null.
        args.componentInfo.onboardingImage?.setupHeaderImage() ?: setupNoImageLayout()
    }

    private fun AttachmentDomainModel.setupHeaderImage() {
        val imageView = nasz_sklep_logo_image_view
        // Images wider than twice their height are first loaded from Picasso's cache only, scaled
        // to 450 dp high. A width of 0 keeps the aspect ratio. A cache miss falls back to a normal
        // load through loadImage.
        if (width / height > 2) {
            Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).resize(0, 450.dpToPx())
                .into(
                    imageView,
                    object : Callback {
                        override fun onSuccess() {}
                        override fun onError(e: Exception) {
                            loadImage(imageView)
                        }
                    }
                )
        } else {
            // Other images wait for the first layout pass, so the view has a real size for the
            // check in loadImage. The listener removes itself so it runs only once.
            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        loadImage(imageView)
                    }
                }
            )
        }
    }

    private fun AttachmentDomainModel.loadImage(imageView: ImageView) {
        Picasso.get().load(url)
            .into(
                imageView, object : Callback {
                    override fun onError(e: Exception) {
                        setupNoImageLayout()
                    }

                    override fun onSuccess() {
                        val imageViewWidth = imageView.width
                        val imageViewHeight = imageView.height
                        val originalAttachmentWidth = width.toDouble()
                        val originalAttachmentHeight = height.toDouble()

                        // Compares the attachment's declared size, not the decoded bitmap, with
                        // the view. For example, a 300x200 attachment in a 1080x600 view is
                        // smaller on both sides, so the no-image layout is used even after a
                        // successful load.
                        if (originalAttachmentWidth < imageViewWidth && originalAttachmentHeight < imageViewHeight) {
                            setupNoImageLayout()
                        }
                    }
                }
            )
    }

    /**
     * Defers the layout change to the scroll view's next global layout pass by registering an
     * OnboardingLayoutListener, which is passed the value 3 and this fragment.
     */
    fun setupNoImageLayout() {
        val nestedScrollView = nasz_sklep_nested_scroll_view
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            OnboardingLayoutListener(
                nestedScrollView,
                3,
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
