/*
 * Shows or hides the schedule's bottom banner based on an optional banner value. When a banner is
 * present, the container is shown and a BannerLayoutListener is registered with the banner image's
 * view tree observer. That listener receives the banner, the container, the fragment and both
 * recycler views. When there is no banner, the container is hidden and the padding is cleared on
 * both recycler views and on the grid columns adapter.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import banners.BannerDomainModel
import com.quaderel.viamedica.R
import optional.BannerOptional
import app.schedule.ui.BannerLayoutListener
import bq.hideView
import bq.showView

internal class ViewModelOnBottomBannerUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val optional = p1 as BannerOptional<BannerDomainModel>?
        val receiver = fragment
        // A null optional and an optional holding a null value both take the run branch that hides
        // the banner.
        optional?.value?.let {
            (receiver.findCachedView(R.id.general_schedule_bottom_banner_container) as ConstraintLayout).showView()
            val sessionsRecyclerView = receiver.findCachedView(R.id.general_schedule_sessions_recycler_view) as RecyclerView
            val gridIndicatorsRecyclerView = receiver.findCachedView(R.id.general_schedule_grid_indicators_recycler_view) as RecyclerView
            val container = receiver.findCachedView(R.id.general_schedule_bottom_banner_container) as ConstraintLayout
            val imageView = receiver.findCachedView(R.id.general_schedule_bottom_image_view) as ImageView
            // The listener is added on every update that carries a banner and gets the same view
            // instances looked up just above.
            imageView.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(
                imageView,
                it,
                sessionsRecyclerView,
                container,
                receiver,
                gridIndicatorsRecyclerView
            ))
        } ?: run {
            (receiver.findCachedView(R.id.general_schedule_bottom_banner_container) as ConstraintLayout).hideView()
            (receiver.findCachedView(R.id.general_schedule_sessions_recycler_view) as RecyclerView).setPadding(0, 0, 0, 0)
            // The reset covers both recycler views and the columns adapter's bottomPadding.
            // setPadding(0, 0, 0, 0) clears all four sides, not only the bottom.
            receiver._agendaGridColumnsAdapter.bottomPadding = 0
            (receiver.findCachedView(R.id.general_schedule_grid_indicators_recycler_view) as RecyclerView).setPadding(0, 0, 0, 0)
        }
    }
}
