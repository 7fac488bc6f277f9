/*
 * Shows an onboarding dialog themed with the event's primary and secondary colors and filled from
 * the navigation arguments' component info. setUpView colors the OK button, sets the title and
 * description when present, and loads the optional image with Picasso, choosing its sizing from
 * the image's aspect ratio. With no image, or when loading fails, observeScrollLayout attaches an
 * OnboardingLayoutListener to the scroll view. Views come from a per-id cache that onDestroyView
 * empties, and touches outside the scroll view close the dialog.
 */
package com.quaderel.app.ui.event.privario.popup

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
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import fb.PrivaRioOnBoardingDialogFragmentArgs
import app.ui.onboarding.OnboardingLayoutListener
import app.ui.util.CommonUtils.dpToPx

class PrivaRioOnBoardingDialogFragment : BaseDialogFragment() {

    /**
     * Maps view ids to found views; entries belong to the current view hierarchy only.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private val navArgsDelegate by navArgs<PrivaRioOnBoardingDialogFragmentArgs>()

    override fun getViewTag(): ViewTag =
        ViewTag.PrivaRioOnboardingViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.popup_photo_booth_onboarding, container, false)

    override fun onDialogTouch(event: MotionEvent): Boolean {
        val eventRawX = event.rawX.toInt()
        val eventRawY = event.rawY.toInt()

        val bounds = Rect()

        val nestedScrollView =
            findViewCached(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView

        // The global visible rect and the raw touch coordinates are both screen coordinates, so
        // they can be compared directly.
        nestedScrollView.getGlobalVisibleRect(bounds)

        // A touch outside the scroll view closes the dialog and is reported as consumed; touches
        // inside return false.
        if (!bounds.contains(eventRawX, eventRawY)) {
            closeDialog()
            return true
        }

        return false
    }

    override fun setUpView() {

        // Color.parseColor throws IllegalArgumentException if either color string is not a
        // recognised color.
        val primaryColor = Color.parseColor(navArgsDelegate.eventColors.primaryColor)
        val secondaryColor = Color.parseColor(navArgsDelegate.eventColors.secondaryColor)

        var wasTheImageAdded = false
        (findViewCached(R.id.photo_booth_onboarding_ok_button) as MaterialButton).run {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            setOnClickListener { dismiss() }
        }

        // A null or empty title or description leaves the layout's own text in place.
        navArgsDelegate.componentInfo.onboardingTitle?.takeIf { it.isNotEmpty() }?.let {
            (findViewCached(R.id.photo_booth_onboarding_title_text_view) as TextView).text = it
        }

        navArgsDelegate.componentInfo.onboardingDescription?.takeIf { it.isNotEmpty() }?.let {
            (findViewCached(R.id.photo_booth_onboarding_footer_text_view) as TextView).text = it
        }

        navArgsDelegate.componentInfo.onboardingImage?.let { imageAttachment ->
            if (imageAttachment.width / imageAttachment.height > 2) {
                Picasso.get().load(imageAttachment.url).apply {
                    networkPolicy(NetworkPolicy.OFFLINE)
                    resize(0, dpToPx(450))
                }.into(
                    findViewCached(R.id.photo_booth_onboarding_image_view) as ImageView,
                    object : Callback {
                        override fun onSuccess() {}

                        override fun onError(e: Exception?) {
                            observeScrollLayout()
                        }
                    }
                )
            } else {
                val imageView = findViewCached(R.id.photo_booth_onboarding_image_view) as ImageView
                // Other images wait for layout so imageView.width is known, then are scaled to
                // that width with the height following the ratio. An empty url loads nothing.
                imageView.viewTreeObserver.addOnGlobalLayoutListener {
                    if (imageAttachment.url.isNotEmpty()) {
                        Picasso.get().load(imageAttachment.url).resize(imageView.width, 0)
                            .into(
                                imageView,
                                object : Callback {
                                    override fun onSuccess() {}

                                    override fun onError(e: Exception?) {
                                        observeScrollLayout()
                                    }
                                }
                            )
                    }
                }
            }
            // Set for any non-null image, even one with an empty url, so observeScrollLayout then
            // runs only from a Picasso error.
            wasTheImageAdded = true
        }

        if (!wasTheImageAdded) {
            observeScrollLayout()
        }
    }

    fun observeScrollLayout() {
        (findViewCached(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView).run {
            this.viewTreeObserver.addOnGlobalLayoutListener(
                OnboardingLayoutListener(this, 4, this@PrivaRioOnBoardingDialogFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here keeps the next view from being served views of the destroyed
        // hierarchy.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * getOrPut repeats the lookup whenever the stored value is null, so an id looked up before the
     * view exists is tried again later.
     */
    private fun findViewCached(requestedViewId: Int) = viewCache.getOrPut(requestedViewId) {
        view?.findViewById<View>(requestedViewId)
    }

    companion object {
        const val defaultValue = 0
    }
}
