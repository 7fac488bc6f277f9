/*
 * Shows the taxi orders for one event component and sends the user on to the new-order popup or
 * the order screen. The lifecycle callbacks run the steps in order. onAttach injects the
 * view-model factory and starts screen tracking. onViewCreated colours and wires the views, builds
 * the adapter, calls setup on the view model, and then handles a deep link or the onboarding case.
 * onResume subscribes to connectivity. The view model pushes state, network and order changes
 * through LiveData, which become snackbars, error views, navigation or list visibility. Event
 * colours from the activity-scoped MainViewModel are shared by the button, the adapter and the
 * popup.
 */
package com.quaderel.app.ui.event.taxi

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEventLogger
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import javax.inject.Inject
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.networkstate.NetworkUIModel
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.navigation.taxi.ActionTaxiFragmentToObvoNorPopup
import app.navigation.taxi.ActionTaxiFragmentToTaxiOrderFragment
import app.navigation.taxi.ShowError
import app.navigation.taxi.ShowOrders
import app.navigation.taxi.ShowProgress
import app.navigation.taxi.TaxiClickListener
import app.navigation.taxi.TaxiFragmentArgs
import app.navigation.taxi.TaxiUIModel
import taxi.TaxiOrderAdapter
import taxi.TaxiView
import app.injection2.ViewModelFactory

class TaxiFragment : Fragment(),
    TaxiView {

    /**
     * The arguments carry the component, whose id and label are used throughout, and an optional
     * deep-link string.
     */
    private val navArgs by navArgs<TaxiFragmentArgs>()

    /**
     * Resolved on first use; it supplies cancelTime and blockTime to the adapter and is forwarded
     * to the new-order popup.
     */
    val componentInfo by lazy { ComponentInfoModelMapper.getTaxiComponentInfo(navArgs.component) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onViewCreated; it is reached only through ?., so calls made while it is null do
     * nothing.
     */
    private var ordersAdapter: TaxiOrderAdapter? = null

    /**
     * Set in onViewCreated, so onConnectionStatusChange and openNewTaxiOrder depend on that
     * callback having run first, which onResume's position in the lifecycle gives.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Starts false and is set true during the first onViewCreated, so a recreated view does not
     * follow the same deep link again.
     */
    private var hasHandledDeepLink: Boolean = DEFAULT_HAS_HANDLED_DEEP_LINK

    /**
     * Scoped to the activity, so it needs the fragment attached and viewModelFactory already
     * injected.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The first access, in onViewCreated, creates the fragment-scoped view model and registers
     * three observers with the fragment as owner; the lazy block runs once per fragment instance,
     * so recreating the view adds no duplicates.
     */
    val taxiViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TaxiViewModel::class.java).apply {
            observe(stateLiveData, this@TaxiFragment, ::updateFragmentState)
            observe(networkLiveData, this@TaxiFragment, ::updateNetworkState)
            observe(ordersLiveData, this@TaxiFragment, ::onOrdersUpdated)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes first because both lazy view models read viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Screen time is recorded per component id, and a display event is logged on every attach.
        ScreenOnTimeRecorder(
            ViewTag.TaxiOrderViewTag,
            navArgs.component.id,
            null,
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(ViewTag.TaxiOrderViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_taxi, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Removing first leaves exactly one connectivity observer, although onResume runs each
        // time the screen returns to the foreground.
        taxiViewModel.connectionLiveData.removeObservers(this)
        observe(taxiViewModel.connectionLiveData, this, ::onConnectionStatusChange)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is also the first access to taxiViewModel, so its observers are registered here.
        LoadingScreenObserver(this, ProgressBarController(this), taxiViewModel.loadingScreenLiveData)

        setToolbarTitle(navArgs.component.label)

        // Throws if MainViewModel holds no event colours yet, so those colours are a precondition
        // for this screen.
        _eventColors = mainViewModel.getEventColors()!!

        val button = view.findViewById<MaterialButton>(R.id.taxi_orders_new_taxi_button)
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so the
        // event colours must be valid colour strings such as #RRGGBB.
        button.backgroundTintList = ColorStateList.valueOf(Color.parseColor(_eventColors.primaryColor))
        button.setTextColor(Color.parseColor(_eventColors.textColor))

        val toolbar = activity
            ?.findViewById<MeetingAppBar>(R.id.main_toolbar)
        // The toolbar's info action opens the same new-order popup as the onboarding path.
        toolbar?.setOnInfoClickListener {
            openNewTaxiOrder()
        }

        // The button and the empty-state placeholder use the same listener type and differ only in
        // the integer passed.
        view.findViewById<MaterialButton>(R.id.taxi_orders_new_taxi_button).setOnClickListener(
            TaxiClickListener(
                this,
                0
            )
        )
        view.findViewById<EmptyStatePlaceholder>(R.id.taxi_empty_orders_placeholder).setOnClickListener(
            TaxiClickListener(
                this,
                1
            )
        )

        val cancelTime = componentInfo.cancelTime
        val blockTime = componentInfo.blockTime
        ordersAdapter = TaxiOrderAdapter(this, _eventColors, cancelTime, blockTime)
        view.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view).apply {
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextColorCompat.getDrawable(
                        requireContext(),
                        R.drawable.item_space_divider_1dp
                    )!!
                )
            })
            adapter = ordersAdapter
        }

        // Setup runs before the deep-link and onboarding checks, so the view model already knows
        // its component when they run.
        taxiViewModel.setup(navArgs.component)

        // takeIf runs while hasHandledDeepLink is still false on the first pass; setting it true
        // straight after makes later passes return null, so onboarding logic runs instead.
        val deepLink = navArgs.deepLink?.takeIf { isValidDeepLink(it) }
        hasHandledDeepLink = true
        if (deepLink != null) {
            navigateSafelyFromFragment(
                ActionTaxiFragmentToTaxiOrderFragment(navArgs.component, navArgs.deepLink)
            )
        } else {
            // Onboarding is marked as shown before the popup opens.
            if (taxiViewModel.shouldShowOnBoarding()) {
                taxiViewModel.setOnBoardingShown()
                openNewTaxiOrder()
            }
        }
    }

    // A deep link is followed only once and only when its fifth path segment is "destinations".
    private fun isValidDeepLink(deepLink: String?): Boolean {
        return if (hasHandledDeepLink) {
            false
        } else {
            // For example, "a/b/c/d/destinations" splits into five parts and index 4 matches; a
            // link with fewer segments gives null from getOrNull and fails the check.
            val segments = deepLink?.split("/")
            val action = segments?.getOrNull(4)
            action == "destinations"
        }
    }

    /**
     * A null status is ignored. When online, the banner is hidden, the button gets the event
     * colours back and is enabled, and orders load only if none have arrived yet, so reconnecting
     * does not fetch a list already shown. When offline, a persistent snackbar appears and the
     * button is disabled and greyed.
     */
    private fun onConnectionStatusChange(status: Boolean?) {
        status?.let {
            if (it) {
                this@TaxiFragment.hideOfflineBanner()

                val button = requireView().findViewById<MaterialButton>(R.id.taxi_orders_new_taxi_button)
                button.setBackgroundColor(Color.parseColor(_eventColors.primaryColor))
                button.setTextColor(Color.parseColor(_eventColors.textColor))
                button.isEnabled = true

                if (taxiViewModel.ordersLiveData.value == null) {
                    taxiViewModel.loadOrders()
                }
            } else {
                this@TaxiFragment.showPermanentOfflineSnackbar()

                val button = requireView().findViewById<MaterialButton>(R.id.taxi_orders_new_taxi_button)
                button.isEnabled = false
                button.setBackgroundColor(
                    ContextColorCompat.getColor(
                        requireContext(),
                        R.color.disabled_button_color
                    )
                )
                button.setTextColor(
                    ContextColorCompat.getColor(
                        requireContext(),
                        R.color.text_primary
                    )
                )
            }
        }
    }

    /**
     * Passes the component id, the resolved component info and the event colours to the popup.
     */
    private fun openNewTaxiOrder() {
        navigateSafelyFromFragment(
            ActionTaxiFragmentToObvoNorPopup(
                navArgs.component.id,
                componentInfo,
                _eventColors
            )
        )
    }

    /**
     * Each UI state maps to one reaction: ShowProgress and ShowError show red snackbars with
     * different messages, and ShowOrders navigates to the order screen without a deep link.
     */
    private fun updateFragmentState(state: TaxiUIModel) {
        when (state) {
            is ShowProgress -> {
                showSnackbarFromFragment(
                    getString(R.string.taxi_alert_cannot_be_canceled),
                    R.color.snackbar_red_background_color
                )
            }
            is ShowError -> {
                showSnackbarFromFragment(
                    getString(R.string.taxi_alert_order_later),
                    R.color.snackbar_red_background_color
                )
            }
            is ShowOrders -> {
                navigateSafelyFromFragment(
                    ActionTaxiFragmentToTaxiOrderFragment(
                        navArgs.component,
                        null
                    )
                )
            }
        }
    }

    /**
     * Network errors are rendered by the shared fragment error helper.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun onOrdersUpdated(orders: List<TaxiOrderDomainModel>?) {
        // Null and empty both count as having no orders: null gives true, an empty list gives
        // true, and one order gives false, which decides whether the placeholder or the list is
        // visible.
        val passedOrders = orders?.isEmpty() ?: true

        if (passedOrders) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.taxi_empty_orders_placeholder).show()
            requireView().findViewById<RecyclerView>(R.id.taxi_orders_recycler_view).hide()
        } else {
            requireView().findViewById<RecyclerView>(R.id.taxi_orders_recycler_view).show()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.taxi_empty_orders_placeholder).hide()
        }

        // The list is handed to the adapter even when it is null or empty, so the adapter matches
        // what is shown.
        ordersAdapter?.submitList(orders)
    }

    companion object {
        /**
         * The starting value for hasHandledDeepLink, which lets a freshly created fragment follow
         * its deep link.
         */
        private const val DEFAULT_HAS_HANDLED_DEEP_LINK = false
        const val defaultValue = 0
    }
}
