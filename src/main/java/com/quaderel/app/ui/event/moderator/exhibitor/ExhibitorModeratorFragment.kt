/*
 * Shows moderator controls for one exhibitor: open its profile, open its coupon list, scan coupons
 * and set its sold-out status. onAttach injects the factory, and onViewCreated first touches the
 * lazy view model, which registers five handlers, then wires the buttons and spinner and calls
 * setup with the event and exhibitor ids. stateLiveData drives navigation, exhibitorLiveData sets
 * the title and spinner, belraRixCategoriesLiveData shows or hides the coupon controls, and
 * connectionLiveData toggles the offline notice. View lookups are cached per id, and the cache is
 * cleared in onDestroyView.
 */
package com.quaderel.app.ui.event.moderator.exhibitor

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.exhibitor.items.ExhibitorDomainModel
import com.quaderel.viamedica.R
import directions.OpenComponentAction
import dropdown.DropdownAdapter
import app.injection2.ViewModelFactory
import javax.inject.Inject
import util.InjectorRegistry
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import routes.ComponentRouteFactory
import app.analytics2.ScreenOnTimeRecorder
import deeplink.parseDeepLinkFromRawUrl
import com.quaderel.app.ui.qrreader.QrReaderActivity
import app.exhibitor.navigation.ActionExhibitorModeratorToRenreRix
import bq.hideView
import bq.showView

class ExhibitorModeratorFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Cleared in onDestroyView so a recreated view is never served views from the old one. A null
     * lookup is stored, but getOrPut treats a stored null as absent and searches again on the next
     * call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun findViewCached(id: Int) =
        viewCache.getOrPut(id) { view?.findViewById(id) }

    private val navArgs: ExhibitorModeratorFragmentArgs by navArgs()

    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * The first access creates the view model and registers all five handlers once per fragment
     * instance. It must come after onAttach, because viewModelFactory is lateinit and set by
     * injection there.
     */
    private val _viewModel: ExhibitorModeratorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ExhibitorModeratorViewModel::class.java)
            .apply {
                InjectorRegistry.observe(
                    stateLiveData,
                    this@ExhibitorModeratorFragment,
                    this@ExhibitorModeratorFragment::updateFragmentState
                )
                InjectorRegistry.observe(
                    networkLiveData,
                    this@ExhibitorModeratorFragment,
                    this@ExhibitorModeratorFragment::updateNetworkState
                )
                InjectorRegistry.observe(
                    exhibitorLiveData,
                    this@ExhibitorModeratorFragment,
                    this@ExhibitorModeratorFragment::onExhibitorUpdate
                )
                InjectorRegistry.observe(
                    belraRixCategoriesLiveData,
                    this@ExhibitorModeratorFragment,
                    this@ExhibitorModeratorFragment::onCouponCategoriesUpdate
                )
                InjectorRegistry.observe(
                    connectionLiveData,
                    this@ExhibitorModeratorFragment,
                    this@ExhibitorModeratorFragment::onConnectionStatusChange
                )
            }
    }

    val viewModel: ExhibitorModeratorViewModel get() = _viewModel

    /**
     * Activity-scoped, so it shares state such as eventColors with the host activity, and
     * activity!! throws if the fragment is not attached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Order matters: positions 0, 1 and 2 match the setSelection calls in onExhibitorUpdate (null,
     * false, true soldOut) and are the positions passed to onSoldOutSelect.
     */
    private val _dropdownOptions by lazy {
        listOf(
            getString(R.string.moderator_exhibitor_invisible_label),
            getString(R.string.moderator_exhibitor_in_stock_label),
            getString(R.string.moderator_exhibitor_sold_out_label)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Injection runs before anything can touch viewModelFactory through the lazy view model.
        AndroidSupportInjection.inject(this)
        // Screen time and the display event are both tagged with the component id from the
        // navigation arguments.
        ScreenOnTimeRecorder(
            ViewTag.ExhibitorModeratorViewTag,
            navArgs.component.id,
            null
        ).start(this)
        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.ExhibitorModeratorViewTag,
            navArgs.component.id
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_moderator_exhibitor, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first touch of _viewModel creates the view model and registers its handlers before
        // the rest of the setup below.
        LoadingScreenObserver(this, ProgressBarController(this), _viewModel.loadingScreenLiveData)
        this.setToolbarTitle(navArgs.component.label)
        // Throws if MainViewModel has no event colors yet, so they must be set before this view is
        // created.
        _eventColors = _mainViewModel.eventColors!!

        findViewCached(R.id.moderator_exhibitor_show_profile_button)!!.setOnClickListener {
            _viewModel.openExhibitor()
        }

        findViewCached(R.id.moderator_exhibitor_coupons_button)!!.setOnClickListener {
            _viewModel.openCoupons()
        }

        findViewCached(R.id.moderator_exhibitor_scan_coupons_button)!!.setOnClickListener {
            _viewModel.openScanCoupons()
        }

        // Android may also call onItemSelected for the initial selection and for setSelection in
        // onExhibitorUpdate, so onSoldOutSelect receives those positions as well as user choices.
        findViewCached(R.id.moderator_exhibitor_sold_out_status_spinner)!!.let { spinner ->
            (spinner as Spinner).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        _viewModel.onSoldOutSelect(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
        }

        (findViewCached(R.id.moderator_exhibitor_show_profile_button) as TextButton).setEventColors(_eventColors)
        (findViewCached(R.id.moderator_exhibitor_coupons_button) as TextButton).setEventColors(_eventColors)
        (findViewCached(R.id.moderator_exhibitor_scan_coupons_button) as TextButton).setEventColors(_eventColors)
        (findViewCached(R.id.moderator_exhibitor_sold_out_status_title) as TextButton).setEventColors(_eventColors)

        // Filled with the three labels in _dropdownOptions order, so adapter positions equal the
        // sold-out positions used elsewhere.
        val adapter = DropdownAdapter(requireContext())
        adapter.addAll(_dropdownOptions)
        findViewCached(R.id.moderator_exhibitor_sold_out_status_spinner)!!.let {
            (it as Spinner).adapter = adapter
        }

        // The event id comes from the component argument while the exhibitor id comes from its own
        // argument.
        _viewModel.setup(
            navArgs.component.eventId,
            navArgs.exhibitorId
        )

        // the barcode argument is read but not used
        navArgs.scanBarcode
    }

    /**
     * Handles one navigation request at a time, chosen by the UI model's type.
     */
    private fun updateFragmentState(uiModel: ExhibitorModeratorUIModel) {
        when (uiModel) {
            is ExhibitorModeratorUIModel.OpenExhibitor -> {
                val component = uiModel.component
                // For example, eventId 5, component id 12 and exhibitorId 40 give the path
                // event/5/component/12/exhibitor_component/40 on the base URL. That URL is then
                // parsed as a deep link and opened as a link.
                val url = ComponentRouteFactory.baseUrlBuilder()
                    .addEncodedPathSegment("event")
                    .addEncodedPathSegment(component.eventId.toString())
                    .addEncodedPathSegment("component")
                    .addEncodedPathSegment(component.id.toString())
                    .addEncodedPathSegment("exhibitor_component")
                    .addEncodedPathSegment(uiModel.exhibitorId.toString())
                    .build()
                    .toString()
                navigateSafelyFromFragment(
                    this,
                    OpenComponentAction(
                        component,
                        openAsLink = true,
                        url = parseDeepLinkFromRawUrl(url)
                    )
                )
            }
            is ExhibitorModeratorUIModel.OpenCoupons -> navigateSafelyFromFragment(
                this,
                ActionExhibitorModeratorToRenreRix(navArgs.component, uiModel.exhibitorId, null)
            )
            // The reader redeems the coupon whose code it scans.
            ExhibitorModeratorUIModel.ScanCoupons -> startActivityForResult(
                Intent(requireContext(), QrReaderActivity::class.java).putExtra("extra_qr_request_code", 24426),
                24426
            )
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        // Network errors are shown in the fragment through the shared error display.
        this.showFragmentError(networkUIModel)
    }

    private fun onExhibitorUpdate(exhibitor: ExhibitorDomainModel?) {
        // A null exhibitor leaves the title and spinner unchanged.
        exhibitor?.run {
            this@ExhibitorModeratorFragment.setToolbarTitle(name)

            val spinner = findViewCached(R.id.moderator_exhibitor_sold_out_status_spinner) as Spinner
            // Nullable soldOut maps to the dropdown: true selects 2 (sold out), false selects 1
            // (in stock), and null selects 0 (invisible).
            when (soldOut) {
                true -> spinner.setSelection(2)
                false -> spinner.setSelection(1)
                null -> spinner.setSelection(0)
            }
        }
    }

    private fun onCouponCategoriesUpdate(couponCategories: List<*>?) {
        // A null or empty list hides the coupon, scan and sold-out controls together, and any
        // non-empty list shows all four again. Only the profile button stays visible either way.
        if (couponCategories.isNullOrEmpty()) {
            findViewCached(R.id.moderator_exhibitor_coupons_button)!!.hideView()
            findViewCached(R.id.moderator_exhibitor_scan_coupons_button)!!.hideView()
            findViewCached(R.id.moderator_exhibitor_sold_out_status_title)!!.hideView()
            findViewCached(R.id.moderator_exhibitor_sold_out_status_spinner)!!.hideView()
        } else {
            findViewCached(R.id.moderator_exhibitor_coupons_button)!!.showView()
            findViewCached(R.id.moderator_exhibitor_scan_coupons_button)!!.showView()
            findViewCached(R.id.moderator_exhibitor_sold_out_status_title)!!.showView()
            findViewCached(R.id.moderator_exhibitor_sold_out_status_spinner)!!.showView()
        }
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null status changes nothing. false shows the permanent offline snackbar, and true
        // hides the offline banner.
        isConnected?.let {
            if (isConnected) {
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }
}
