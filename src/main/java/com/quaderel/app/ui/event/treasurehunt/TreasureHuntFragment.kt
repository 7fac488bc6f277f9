/*
 * Shows a treasure hunt screen with the current user's points and place, a leaderboard list, a
 * scanner button and a toolbar info action that opens a prizes popup. TreasureHuntViewModel drives
 * the screen through LiveData, and its observers are registered inside its lazy initializer, which
 * first runs in onCreate. onViewCreated binds the views, colours and listeners, then touches the
 * pusher view model so that pusher updates are forwarded to the treasure hunt view model. A scan
 * result arriving in onActivityResult, a regained connection or a swipe reload all go through
 * loadData.
 */
package com.quaderel.app.ui.event.treasurehunt

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.quaderel.app.ui.event.treasurehunt.leaderboard.TreasureHuntLeaderBoardAdapter
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.injection2.ViewModelFactory
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.treasurehunt.nav.ActionTreasureHuntToOnboardingPopup
import app.treasurehunt.nav.ActionTreasureHuntToPrizesPopup
import app.treasurehunt.nav.TreasureHuntArgs
import app.treasurehunt.state.TreasureHuntRefreshFailed
import app.treasurehunt.state.TreasureHuntRefreshed
import app.treasurehunt.state.TreasureHuntStateSuccess
import app.treasurehunt.state.TreasureHuntUIModel
import javax.inject.Inject
import livedata.observeWith
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import androidx.core.content.ContextCompat as ContextColorCompat
import app.analytics2.ScreenOnTimeRecorder

class TreasureHuntFragment : Fragment() {

    private val navArgs: TreasureHuntArgs by navArgs()

    /**
     * Lazy, so the mapping runs once, on first use, after the navigation arguments can be read.
     */
    private val componentInfo: ComponentInfoDomainModel.TreasureHunt by lazy {
        ComponentInfoModelMapper.getTreasureHuntComponentInfo(navArgs.component)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Every observer is registered here with this fragment as owner, so they are added once per
     * fragment instance. The callbacks that touch the lateinit view fields need onViewCreated to
     * have assigned those fields first.
     */
    private val treasureHuntViewModel: TreasureHuntViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory).get(TreasureHuntViewModel::class.java)
        vm.stateLiveData.observeWith(this) { updateFragmentState(it) }
        vm.refreshLiveData.observeWith(this) { updateFragmentState(it) }
        vm.networkLiveData.observeWith(this) { showFragmentError(it) }
        vm.leaderBoardLiveData.observeWith(this) {
            _leaderBoardRecyclerAdapter.submitList(it)
            // A null or empty list, for example one with 0 entries, hides the list and shows the
            // placeholder instead.
            if (it.isNullOrEmpty()) {
                treasureHuntRecyclerView.hide()
                treasureHuntEmptyPlaceholder.show()
            } else {
                treasureHuntRecyclerView.show()
                treasureHuntEmptyPlaceholder.hide()
            }
        }
        vm.currentUserResultLiveData.observeWith(this) {
            // A null result leaves the score and place texts unchanged.
            if (it != null) {
                treasureHuntScoreTextView.text = it.pointsCounter
                    .toString()
                treasureHuntPlaceTextView.text = it.order
                    .toString()
            }
        }
        vm.connectionLiveData.observeWith(this) {
            // A null value is ignored. True hides the offline banner and reloads without the
            // loading screen, and false shows a permanent offline snackbar.
            if (it != null) {
                if (it) {
                    hideOfflineBanner()
                    loadData(false)
                } else showPermanentOfflineSnackbar()
            }
        }
        vm
    }

    private val mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so it is shared with other fragments of that activity;
        // activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Lazy, so it is created, and its pusher observer registered, only when onViewCreated touches
     * it at its end.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        val vm = ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java)
        vm.pusherLiveData.observeWith(this) { pusherDomainModel -> treasureHuntViewModel.handlePusherUpdate(pusherDomainModel) }
        vm
    }

    /**
     * Set in onViewCreated and passed on to the leaderboard adapter and to both popups.
     */
    lateinit var _eventColors: EventColorsDomainModel

    lateinit var _leaderBoardRecyclerAdapter: TreasureHuntLeaderBoardAdapter

    private lateinit var treasureHuntEmptyPlaceholder: EmptyStatePlaceholder
    private lateinit var treasureHuntRecyclerView: RecyclerView
    private lateinit var treasureHuntScoreTextView: TextView
    private lateinit var treasureHuntPlaceTextView: TextView

    /**
     * Injection runs before super.onAttach so that viewModelFactory is set before any lazy view
     * model is first read in onCreate. The screen-time recorder and the display log both use the
     * component id.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.TreasureHuntViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.TreasureHuntViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of treasureHuntViewModel, so its observers are registered here.
        treasureHuntViewModel.setTreasureHuntParameters(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_treasure_hunt, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(navArgs.component.label)

        // The info button stays hidden until a success state, with the legend visible, shows it
        // again.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.hideInfoButton()

        val progressBarController = ProgressBarController(this)
        // Ties the progress bar to the view model's loading-screen LiveData for this fragment's
        // lifecycle.
        LoadingScreenObserver(this, progressBarController, treasureHuntViewModel.loadingScreenLiveData)

        treasureHuntEmptyPlaceholder = requireView().findViewById(R.id.treasure_hunt_empty_placeholder)

        val treasureHuntPointsContainer =
            requireView().findViewById<ConstraintLayout>(R.id.treasure_hunt_my_points_container_constraint_layout)
        // Clips the container's children to the outline of its background.
        treasureHuntPointsContainer.clipToOutline = true

        // The !! throws if the main view model has no event colours, and Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        _eventColors = mainViewModel.getEventColors()!!

        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_eventColors.secondaryColor)

        requireView().findViewById<MaterialButton>(R.id.treasure_hunt_scanner_button)
            .apply {
                backgroundTintList = ColorStateList.valueOf(primaryColor)
                setTextColor(secondaryColor)
                iconTint = ColorStateList.valueOf(secondaryColor)
            }

        activity?.let { activity ->
            activity.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnInfoClickListener {
                // When myTreasures is null, a tap on the info button does nothing.
                treasureHuntViewModel.myTreasures?.let {
                    navigateSafelyFromFragment(
                        ActionTreasureHuntToPrizesPopup(
                            navArgs.component.id,
                            componentInfo,
                            _eventColors,
                            TreasureHuntTreasuresParcelable(it)
                        )
                    )
                }
            }
        }

        // The same listener class serves this button and the empty placeholder, told apart by its
        // second argument.
        requireView().findViewById<MaterialButton>(R.id.treasure_hunt_scanner_button)
            .setOnClickListener(TreasureHuntClickListener(this, 0))
        val swipeRefreshLayout =
            requireView().findViewById<SwipeRefreshLayout>(R.id.treasure_hunt_swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener(TreasureHuntRefreshListener(this, 0))

        treasureHuntEmptyPlaceholder.setOnClickListener(TreasureHuntClickListener(this, 1))

        treasureHuntScoreTextView = requireView().findViewById(R.id.treasure_hunt_score_text_view)
        treasureHuntPlaceTextView = requireView().findViewById(R.id.treasure_hunt_place_text_view)

        _leaderBoardRecyclerAdapter = TreasureHuntLeaderBoardAdapter(_eventColors) {
            navigateSafelyFromFragment(ActionGlobalUserProfileFragment(it.id, null, false))
        }

        // A new adapter is built each time the view is created, so the current leaderboard is
        // pushed into it at once.
        treasureHuntViewModel.leaderBoardLiveData.value?.let {
            _leaderBoardRecyclerAdapter.submitList(it)
        }

        treasureHuntRecyclerView = requireView().findViewById(R.id.treasure_hunt_recycler_view)
        treasureHuntRecyclerView.addItemDecoration(
            DividerItemDecoration(treasureHuntRecyclerView.context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(
                    ContextColorCompat.getDrawable(treasureHuntRecyclerView.context, R.drawable.item_space_divider_1dp)!!
                )
            }
        )
        treasureHuntRecyclerView.adapter = _leaderBoardRecyclerAdapter

        // The onboarding popup opens only when the component allows it and the view model says it
        // is due. It is marked as shown before navigating.
        if (componentInfo.onboardingVisible && treasureHuntViewModel.shouldShowOnBoarding()) {
            treasureHuntViewModel.setOnBoardingShown()
            navigateSafelyFromFragment(
                ActionTreasureHuntToOnboardingPopup(
                    navArgs.component.id,
                    componentInfo,
                    _eventColors
                )
            )
        }

        // Creates the pusher view model so that its updates are observed
        pusherViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the QR scanner
            24421 -> {
                // Only RESULT_OK is handled; a cancelled scan or any other result code is silently
                // ignored.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        showSnackbarFromFragment(
                            getString(R.string.treasure_hunt_qr_scan_success),
                            R.color.snackbar_green_background_color
                        )
                        // Reloads points and leaderboard without the loading screen so that the
                        // new scan shows up.
                        loadData(false)
                    }
                }
            }
        }
    }

    /**
     * Starts two separate loads; the loading-screen flag is passed only to the leaderboard load.
     */
    fun loadData(showLoadingScreen: Boolean) {
        treasureHuntViewModel.loadMyPoints()
        treasureHuntViewModel.loadLeaderBoard(showLoadingScreen)
    }

    /**
     * Maps view model states to UI changes: success may show the info button, the two refresh
     * outcomes stop the swipe spinner, and any other state is ignored.
     */
    private fun updateFragmentState(state: TreasureHuntUIModel) {
        when (state) {
            is TreasureHuntStateSuccess -> {
                // The info button opens the prizes popup, so it is shown only when the component
                // info enables the legend.
                if (componentInfo.legendVisible)
                    activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                        ?.showInfoButton()
            }
            is TreasureHuntRefreshed -> {
                // The view is looked up again through requireView, which throws if the fragment
                // has no view when the state arrives.
                requireView().findViewById<SwipeRefreshLayout>(R.id.treasure_hunt_swipe_refresh_layout)
                    .isRefreshing = false
                // Only a successful refresh shows a snackbar; a failed one just stops the spinner.
                showSnackbarFromFragment(
                    getString(R.string.connection_refreshed_successfully),
                    R.color.snackbar_green_background_color
                )
            }
            is TreasureHuntRefreshFailed -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.treasure_hunt_swipe_refresh_layout)
                    .isRefreshing = false
            }
            else -> {}
        }
    }
}
