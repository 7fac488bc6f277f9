/*
 * Shows a taxi onboarding popup whose OK button is tinted from event colours passed as navigation
 * arguments, and which closes on that button or on a touch outside its scroll view. Views are
 * looked up through findViewCached, which fills viewCache on first use; onDestroyView empties it,
 * so lookups only work between onCreateView inflating popup_taxi_onboarding and the view's
 * destruction. setUpView attaches a layout listener to the logo image, and the static
 * setupScrollListener attaches another to the scroll view.
 */
package com.quaderel.app.ui.event.taxi.popup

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
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import app.ui.layout.LayoutReadyListener
import obvonor.ObvoNorDialogFragmentArgs
import app.ui.onboarding.OnboardingLayoutListener
import java.util.LinkedHashMap

class ObvoNorDialogFragment : BaseDialogFragment() {

    companion object {

        const val defaultValue = 0

        @JvmStatic
        fun setupScrollListener(fragment: ObvoNorDialogFragment) {
            // The logo's load can fail after the popup was closed, when its views are gone.
            val scrollView = fragment.findViewCached(R.id.taxi_nested_scroll_view) as NestedScrollView? ?: return
            scrollView.viewTreeObserver
                .addOnGlobalLayoutListener(
                    OnboardingLayoutListener(
                        scrollView,
                        7,
                        fragment
                    )
                )
        }
    }

    /**
     * Maps a view id to the view found for it. Only findViewCached fills it and only
     * clearViewCache empties it, so it must not outlive the hierarchy its views belong to.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun getViewTag(): ViewTag = ViewTag.ObvoNorViewTag

    fun clearViewCache() {
        viewCache.clear()
    }

    val args: ObvoNorDialogFragmentArgs by navArgs()

    override fun onDialogTouch(event: MotionEvent): Boolean {
        // Touches inside the scroll view's on-screen rectangle are left to the dialog (false), and
        // any other touch closes it and is consumed. For example, with a visible rectangle from
        // (100, 200) to (900, 1400), a touch at raw (50, 300) is outside, so closeDialog runs and
        // true is returned.
        val outRect = Rect()
        (findViewCached(R.id.taxi_nested_scroll_view) as NestedScrollView).getGlobalVisibleRect(
            outRect
        )
        return if (outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            false
        } else {
            closeDialog()
            true
        }
    }

    override fun setUpView() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // event colours must be valid colour strings before setUpView runs.
        val primaryColor = Color.parseColor(args.eventColors.primaryColor)
        val secondaryColor = Color.parseColor(args.eventColors.secondaryColor)

        (findViewCached(R.id.taxi_description_text_view) as TextView).text =
            getString(R.string.eug_booking_onboarding_text)
        (findViewCached(R.id.taxi_ok_button) as MaterialButton).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            setOnClickListener { closeDialog() }
        }
        (findViewCached(R.id.taxi_logo_image_view) as ImageView).also { imageView ->
            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(
                    imageView,
                    "https://bi.im-g.pl/im/1a/2a/1a/z27435802AMP,Pingwiny-cesarskie.jpg",
                    this,
                    10
                )
            )
        }
    }

    // Looks a view up once and keeps it until the view is destroyed.
    fun findViewCached(@IdRes id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        // If there is no view yet, or the id is not in the layout, this returns null and caches
        // nothing, so a later call can still find the view.
        val found = this@ObvoNorDialogFragment.view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.popup_taxi_onboarding, container, false)

    override fun onDestroyView() {
        // The cache is cleared after the view is gone so that a recreated view never gets views
        // from the old hierarchy.
        super.onDestroyView()
        clearViewCache()
    }
}
