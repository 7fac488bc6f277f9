/*
 * Shows one venue in a dialog built from navigation arguments: name, address, an optional
 * description, header image and website link, and a route button. setUpView tints the controls
 * with the event's colors. If there is a banner, it either loads it at once or waits for the
 * header layout. With no banner it goes straight to setupScrollListener. A touch outside the
 * details container dismisses the dialog, and clicks are routed through listeners that get this
 * fragment and a numeric code.
 */
package com.quaderel.app.ui.event.venues.map

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import agenda.grid.ItemClickListener
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.ui.onboarding.ImageLoadCallback
import kotlinx.android.synthetic.main.popup_venue_details.*
import app.ui.onboarding.OnboardingLayoutListener
import app.venues.VenueDetailsClickListener
import app.venues.VenueDetailsDialogFragmentArgs
import app.ui.layout.LayoutReadyListener
import app.ui.util.CommonUtils.dpToPx
import com.quaderel.app.extension.show

class VenueDetailsDialogFragment : BaseDialogFragment() {

    override fun getViewTag(): ViewTag {
        return ViewTag.VenueMapLocationViewTag
    }

    /**
     * Read lazily from the fragment arguments on first access, which happens in setUpView.
     */
    val args: VenueDetailsDialogFragmentArgs by navArgs()

    /**
     * An outside touch dismisses the dialog and returns true, consuming the event. An inside touch
     * returns false, so the event reaches the views.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        var handled = true

        val touchedContainerRect = Rect()

        venue_details_container_constraint_layout
            .getGlobalVisibleRect(touchedContainerRect)

        // Raw coordinates are screen-relative, matching the rectangle from getGlobalVisibleRect;
        // view-local x and y would not line up with it.
        val isTouchInside = touchedContainerRect.contains(event.rawX.toInt(), event.rawY.toInt())

        if (!isTouchInside) {
            dismissDialog(this)
        } else {
            handled = false
        }

        return handled
    }

    override fun setUpView() {
        // Both colors are parsed from strings, and parseColor throws IllegalArgumentException for
        // a format it does not recognize.
        val baseTextColor = Color.parseColor(args.eventColors.mainColor)
        val infoTextColor = Color.parseColor(args.eventColors.mainTextColor)

        venue_details_location_icon_image_view
            .imageTintList = ColorStateList.valueOf(baseTextColor)

        venue_details_location_text_view
            .setTextColor(baseTextColor)

        venue_details_visit_website_text_view
            .setTextColor(baseTextColor)

        venue_details_description_text_view
            .setLinkTextColor(baseTextColor)

        venue_details_set_route_button
            .apply {
                backgroundTintList = ColorStateList.valueOf(baseTextColor)
                setTextColor(infoTextColor)
            }

        venue_details_name_text_view
            .text = args.venue.name

        // The description view is shown only for non-blank text; otherwise it is left as the
        // layout set it.
        if (args.venue.description.isNotBlank()) {
            venue_details_description_text_view
                .apply {
                    text = args.venue.description
                    show()
                }
        }

        venue_details_location_text_view
            .text = args.venue.address

        val bannerModel = args.venue.headerImage

        if (bannerModel != null) {
            // wide banners are loaded right away, others wait for the header layout
            if (bannerModel.width / bannerModel.height > 2) {
                // A width/height ratio above 2 takes this branch. For example, 1200x400 gives 3
                // and loads here, while 800x400 gives 2 and waits for layout. Picasso reads only
                // its cache (OFFLINE) and scales the image to 450 dp tall; width 0 keeps the
                // aspect ratio. The callback gets the banner and code 12.
                Picasso
                    .get()
                    .load(bannerModel.url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, dpToPx(450))
                    .into(venue_details_header_image_view, ImageLoadCallback(this, bannerModel, venue_details_header_image_view, 12))
            } else {
                val headerImageView: View = venue_details_header_image_view
                // Defers header setup with code 14 until the header view has been laid out.
                headerImageView.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutReadyListener(venue_details_header_image_view, bannerModel, this, 14)
                )
            }
        } else {
            // The scroll listener is attached here only when there is no banner.
            setupScrollListener()
        }

        if (args.venue.websiteUrl.isNotBlank()) {
            venue_details_visit_website_text_view
                .apply {
                    show()
                    // ItemClickListener gets code 28, the text view and this fragment.
                    setOnClickListener(ItemClickListener(28, this, this@VenueDetailsDialogFragment))
                }
        }

        val routeButton = venue_details_set_route_button
        // A null deepLink gives the route text and code 1; any deep link switches to the redirect
        // text and code 0.
        if (args.venue.deepLink == null) {
            routeButton.text = getString(R.string.venues_set_route_to_this_place)
            routeButton.setOnClickListener(VenueDetailsClickListener(this, 1))
        } else {
            routeButton.text = getString(R.string.redirect)
            routeButton.setOnClickListener(VenueDetailsClickListener(this, 0))
        }

        // The cancel button uses the same listener type with code 2.
        venue_details_cancel_button
            .setOnClickListener(VenueDetailsClickListener(this, 2))
    }

    fun setupScrollListener() {
        val nestedScrollView = venue_details_nested_scroll_view
        // Runs on global layout of the scroll view, with code 11 and this fragment.
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(OnboardingLayoutListener(nestedScrollView, 11, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.popup_venue_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
