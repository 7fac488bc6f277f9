/*
 * Shows or hides the schedule's top banner image based on an optional banner. When a banner is
 * present, it logs an analytics event with the banner's id and attaches a ScheduleClickListener
 * built from the banner. It then shows the image and registers an InteractiveMapLayoutListener,
 * holding the image, banner, fragment and app bar layout, on the image's view tree observer. When
 * there is no banner, or the optional is null, only the image is hidden.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.analytics.events.AnalyticsEventLogger
import android.os.Bundle
import android.widget.ImageView
import banners.BannerDomainModel
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.material.appbar.AppBarLayout
import com.quaderel.viamedica.R
import optional.BannerOptional
import app.schedule.ui.InteractiveMapLayoutListener
import app.schedule.ui.ScheduleClickListener
import bq.hideView
import bq.showView

internal class ViewModelOnTopBannerUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val optional = p1 as BannerOptional<BannerDomainModel>?
        val receiver = fragment
        val banner: BannerDomainModel? = optional?.value
        banner?.let {
            // The event is named "show_popup_banner", and the banner's id is put into its bundle
            // under "banner_id" before the event is logged to Firebase Analytics.
            val popupBannerEvent = h3_2("show_popup_banner", 25)
            (popupBannerEvent.d as Bundle).putInt("banner_id", it.id)
            AnalyticsEventLogger._firebaseAnalytics.logEvent(popupBannerEvent.c as String, popupBannerEvent.d)
            (receiver.findCachedView(R.id.general_schedule_top_banner_image_view) as ImageView).setOnClickListener(
                ScheduleClickListener(it, 2)
            )
            (receiver.findCachedView(R.id.general_schedule_top_banner_image_view) as ImageView).showView()
            // A new layout listener is registered on each update that carries a banner.
            val appBarLayout = receiver.findCachedView(R.id.general_schedule_app_bar_layout) as AppBarLayout
            val imageView = receiver.findCachedView(R.id.general_schedule_top_banner_image_view) as ImageView
            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                InteractiveMapLayoutListener(
                    imageView,
                    it,
                    receiver,
                    appBarLayout,
                    0
                )
            )
        } ?: (receiver.findCachedView(R.id.general_schedule_top_banner_image_view) as ImageView).hideView()
    }
}
