/*
 * Shows a leader board, the user's own result and a link to the prizes. onCreate makes the first
 * read of viewModel, which builds it, registers every observer on the fragment and then receives
 * the navigation arguments. onViewCreated sets up the colors, the list adapter, pull to refresh
 * and the onboarding popup. stateLiveData and refreshLiveData both end in updateFragmentState,
 * which stops the refresh spinner or opens the prizes page. When the connection returns, the
 * offline banner is hidden and the board is reloaded.
 */
package com.quaderel.app.ui.event.telvaren

import amount.TelvaRenLeaderBoardAdapter
import amount.TelvaRenLeaderBoardViewHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import directions.ActionGlobalWwwResourcesFragment
import javax.inject.Inject
import telvaren.EventContext
import telvaren.NavigateBack
import telvaren.NavigateHome
import telvaren.NavigateToPrizes
import telvaren.TelvaRenClickListener
import telvaren.TelvaRenFragmentArgs

/**
 * The shop-points ("nasz sklep") leader board: the best clients of the event's shops, the user's own count and
 * points, pull to refresh, and a link to the prizes.
 */
class TelvaRenFragment : Fragment() {

    /**
     * Passed to the listener of the empty-state placeholder; the prizes button passes 1 instead.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: TelvaRenFragmentArgs by navArgs()

    /** Created in onCreate, after injection; its observers live as long as the fragment. */
    @JvmField
    val viewModel: Lazy<TelvaRenViewModel> = lazy {
        // Observers deliver only once the fragment is started, which is after onViewCreated, so
        // the adapter and views they use already exist.
        ViewModelProviders.of(this, viewModelFactory).get(TelvaRenViewModel::class.java).also { vm ->
            vm.stateLiveData.observe(this, ::updateFragmentState)
            // Refresh outcomes and navigation states share one handler.
            vm.refreshLiveData.observe(this, ::updateFragmentState)
            vm.networkLiveData.observe(this) { showFragmentError(it) }
            vm.leaderBoardLiveData.observe(this) { leaderBoard ->
                _leaderBoardAdapter.submitList(leaderBoard)
                // A null or empty board hides the list and shows the placeholder; a non-empty
                // board does the reverse.
                val empty = leaderBoard.isNullOrEmpty()
                requireView().findViewById<View>(R.id.nasz_sklep_recycler_view).visibility = if (empty) View.GONE else View.VISIBLE
                requireView().findViewById<View>(R.id.nasz_sklep_empty_placeholder).visibility = if (empty) View.VISIBLE else View.GONE
            }
            vm.currentUserResultLiveData.observe(this) { result ->
                if (result != null) {
                    // A null result leaves the previous values in place; the count view shows
                    // result.id as text, and the score goes through formatPoints.
                    requireView().findViewById<TextView>(R.id.nasz_sklep_count_text_view).text = result.id.toString()
                    requireView().findViewById<TextView>(R.id.nasz_sklep_score_text_view).text =
                        TelvaRenLeaderBoardViewHolder.formatPoints(result.totalAmount)
                    requireView().findViewById<TextView>(R.id.nasz_sklep_client_name_text_view).text = result.clientName
                }
            }
            vm.connectionLiveData.observe(this) { connected ->
                if (connected == true) {
                    hideOfflineBanner()
                    vm.loadLeaderBoard(false)
                } else if (connected == false) {
                    showPermanentOfflineSnackbar()
                }
            }
        }
    }

    /**
     * Scoped to the activity, so the event colors are the ones its screens share.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _eventColors: EventColorsDomainModel

    /**
     * A new adapter is made on every view creation.
     */
    private lateinit var _leaderBoardAdapter: TelvaRenLeaderBoardAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.LivioViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.LivioViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of value happens here, before the view exists, so injection in onAttach
        // must already have set the factory.
        viewModel.value.setTelvaRenParameters(navArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_nasz_sklep, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.component.label)
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.value.loadingScreenLiveData)

        // The !! throws if the shared model has no event colors yet.
        _eventColors = mainViewModel.getEventColors()!!
        val prizesButton = view.findViewById<TextView>(R.id.nasz_sklep_prizes_button)
        // The or keeps the existing paint flags and adds the underline.
        prizesButton.paintFlags = prizesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        prizesButton.setTextColor(Color.parseColor(_eventColors.primaryColor))
        prizesButton.setOnClickListener(TelvaRenClickListener(this, 1))
        // Clips the container's drawing to its outline, such as a rounded background.
        view.findViewById<View>(R.id.nasz_sklep_my_points_container_constraint_layout).clipToOutline = true

        // Pull to refresh loads with true, and its outcome, handled in updateFragmentState, stops
        // the spinner.
        view.findViewById<SwipeRefreshLayout>(R.id.nasz_sklep_swipe_refresh_layout)
            .setOnRefreshListener { viewModel.value.loadLeaderBoard(true) }
        view.findViewById<EmptyStatePlaceholder>(R.id.nasz_sklep_empty_placeholder)
            .setOnClickListener(TelvaRenClickListener(this, DEFAULT_VALUE))

        _leaderBoardAdapter = TelvaRenLeaderBoardAdapter(_eventColors)
        // After the view is recreated, the observer has already seen the current board and is not
        // called again, so the board is submitted here directly.
        viewModel.value.leaderBoardLiveData.value?.let { _leaderBoardAdapter.submitList(it) }
        view.findViewById<RecyclerView>(R.id.nasz_sklep_recycler_view).adapter = _leaderBoardAdapter

        // The onboarding is marked shown before navigating, as the treasure hunt does.
        val componentInfo = ComponentInfoModelMapper.getLivioComponentInfo(navArgs.component)
        // The popup opens only if the component enables onboarding and the view model says it has
        // not been shown yet.
        if (componentInfo.onboardingVisible && viewModel.value.shouldShowOnBoarding()) {
            viewModel.value.setOnBoardingShown()
            navigateSafelyFromFragment(object : NavDirections {
                override fun getActionId() = R.id.action_telvaRenFragment_to_telvaRenOnboardingPopup
                // bundleOf throws for a value type a Bundle cannot hold, so componentInfo and
                // _eventColors must be of a type it accepts.
                override fun getArguments() = bundleOf("component_id" to navArgs.component.id, "component_info" to componentInfo, "event_colors" to _eventColors)
            })
        }
    }

    /**
     * Any other EventContext that reaches here does nothing.
     */
    private fun updateFragmentState(state: EventContext) {
        when (state) {
            // The board's refresh succeeded (ViewModelCallback kind 5)
            is NavigateBack -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.nasz_sklep_swipe_refresh_layout).isRefreshing = false
                showSnackbarFromFragment(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
            // The board's refresh failed
            is NavigateHome ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.nasz_sklep_swipe_refresh_layout).isRefreshing = false
            is NavigateToPrizes -> navigateSafelyFromFragment(ActionGlobalWwwResourcesFragment(state.component, null))
        }
    }
}
