/*
 * Lists the coupon categories of one exhibitor for a moderator and starts the QR reader when a
 * category is picked. Component and exhibitor id are read from the fragment arguments on every
 * access. The view model is created lazily and registers its observers on that first access, which
 * happens in onViewCreated. Loading shows the progress bar through LoadingScreenObserver, and each
 * categories update switches between the list and an empty-state placeholder that retries on
 * click.
 */
package com.quaderel.app.ui.event.moderator.coupons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.renrerix.ModeratorCouponAdapter
import app.ui.loading.ProgressBarController
import bq.hideView
import bq.showView
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import coupons.BelraRixCategoryDomainModel
import dagger.android.support.AndroidSupportInjection
import livedata.observeWith

/**
 * The coupon categories of the exhibitor a moderator looks after, with how many of each were
 * redeemed there; a category opens the QR reader that redeems a visitor's coupon.
 */
class RenreRixFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read from the arguments on every access; throws if there are no arguments, and fails the
     * cast if the "component" entry is absent or of another type.
     */
    private val component: ComponentDomainModel
        get() = requireArguments().getSerializable("component") as ComponentDomainModel

    /**
     * Bundle.getInt yields 0 when "exhibitor_id" is absent.
     */
    private val exhibitorId: Int
        get() = requireArguments().getInt("exhibitor_id")

    /**
     * Created with the fragment, before any view exists; its callback starts the scanner.
     */
    private val adapter = ModeratorCouponAdapter { scanCoupons() }

    /**
     * Observers are attached only once, on first access. That access must come after injection,
     * because the factory is needed here.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RenreRixViewModel::class.java).apply {
            networkLiveData.observeWith(this@RenreRixFragment) { showFragmentError(it) }
            belraRixCategoriesLiveData.observeWith(this@RenreRixFragment, ::onCategoriesUpdate)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Starts the screen-time recording and logs the screen display, both keyed by the
        // component id from the arguments.
        ScreenOnTimeRecorder(ViewTag.RenreRixViewTag, component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.RenreRixViewTag, component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_renrerix, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first viewModel access happens here, so its observers are registered before the
        // first load below.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        setToolbarTitle(component.label)
        view.findViewById<RecyclerView>(R.id.renrerix_recycler_view).adapter = adapter
        // Tapping the placeholder runs the same load again, serving as a retry.
        view.findViewById<EmptyStatePlaceholder>(R.id.renrerix_empty_placeholder).setOnClickListener { load() }
        load()
    }

    /**
     * Loads the categories for the component's event and this exhibitor.
     */
    private fun load() = viewModel.loadExhibitorCouponCategories(component.eventId, exhibitorId)

    /**
     * Null and empty are treated alike. For example, an empty result shows the placeholder with
     * the common text and hides the list, while a list of 3 hides the placeholder and shows the
     * list.
     */
    private fun onCategoriesUpdate(categories: List<BelraRixCategoryDomainModel>?) {
        val placeholder = requireView().findViewById<EmptyStatePlaceholder>(R.id.renrerix_empty_placeholder)
        val list = requireView().findViewById<RecyclerView>(R.id.renrerix_recycler_view)
        if (categories.isNullOrEmpty()) {
            placeholder.text = getString(R.string.common_placeholder_text)
            placeholder.showView()
            list.hideView()
        } else {
            placeholder.hideView()
            list.showView()
        }
        // orEmpty turns null into an empty list, so the adapter is cleared rather than left with
        // old rows.
        adapter.submitList(categories.orEmpty())
    }

    /**
     * The same number goes into the intent extra and serves as the request code, so the reader and
     * the result can both be tied to this request.
     */
    private fun scanCoupons() = startActivityForResult(
        Intent(requireContext(), QrReaderActivity::class.java).putExtra("extra_qr_request_code", 24426),
        24426
    )
}
