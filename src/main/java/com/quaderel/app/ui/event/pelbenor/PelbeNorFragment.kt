/*
 * Shows an event leaderboard: the ranked list, the current user's place, score, group and tenant
 * name, a prizes button picked by the group name's first digit, pull-to-refresh, offline handling
 * and a one-time onboarding popup. onAttach injects the factory and logs the screen, onCreate
 * creates the PelbeNorViewModel (registering its fragment-scoped observers) and passes it the
 * navigation arguments, and onActivityCreated wires the views and the view-scoped observers. The
 * event colors come from the activity-scoped MainViewModel. Refresh and navigation results from
 * the ViewModel all go through updateFragmentState.
 */
package com.quaderel.app.ui.event.pelbenor

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import directions.ActionGlobalWwwResourcesFragment
import app.analytics.events.AnalyticsEventLogger
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_targi_specjal.*
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.money.PelbeNorRankingAdapter
import app.analytics2.ScreenOnTimeRecorder
import app.pelbenor.nav.NavigateToPrizes
import app.pelbenor.nav.RefreshDone
import app.pelbenor.nav.RefreshFailed
import app.pelbenor.nav.PelbeNorFragmentArgs
import app.pelbenor.nav.EventContext
import app.pelbenor.nav.PrizesClickListener
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

class PelbeNorFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Set by AndroidSupportInjection in onAttach; both lazy ViewModel getters read it, so neither
     * may run earlier.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onActivityCreated from MainViewModel and then handed to the adapter and the
     * onboarding arguments; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var _eventColors: EventColorsDomainModel

    /**
     * The first access creates the ViewModel and registers the fragment-scoped observers with this
     * fragment as lifecycle owner, so it must not happen before viewModelFactory is injected in onAttach;
     * onCreate triggers it.
     */
    val pelbeNorViewModel: PelbeNorViewModel by lazy {
        return@lazy ViewModelProviders.of(this, viewModelFactory).get(PelbeNorViewModel::class.java)
                .apply {
                    // State events and refresh events share one handler, so either stream can stop
                    // the spinner or open the prizes screen.
                    observe(stateLiveData, this@PelbeNorFragment, ::updateFragmentState)
                    observe(refreshLiveData, this@PelbeNorFragment, ::updateFragmentState)
                    observe(networkLiveData, this@PelbeNorFragment) { uiError -> showFragmentError(uiError) }
        observe(userLiveData, this@PelbeNorFragment) {}
        // A null value is ignored; regaining the connection hides the banner and reloads the board
        // with false, unlike the swipe gesture, which passes true.
        observe(connectionLiveData, this@PelbeNorFragment) { connected ->
            connected?.let {
                if (connected) {
                    hideOfflineBanner()
                    pelbeNorViewModel.loadLeaderBoard(false)
                } else {
                    showPermanentOfflineSnackbar()
                }
            }
        }
    }
}

private val mainViewModel by lazy {
    // Scoped to the activity, so it is the instance the activity's other fragments share;
    // activity!! throws if the fragment is not attached.
    return@lazy ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
}

/**
 * Rebuilt on every onActivityCreated, so each new view gets a fresh adapter that is seeded from
 * the ViewModel's current list.
 */
private lateinit var _leaderBoardRecyclerAdapter: PelbeNorRankingAdapter

private val navArgs: PelbeNorFragmentArgs by navArgs()

/**
 * RefreshDone stops the spinner and shows a green snackbar, RefreshFailed only stops the spinner,
 * and NavigateToPrizes opens the resources screen for state.component; any other EventContext is
 * ignored.
 */
private fun updateFragmentState(state: EventContext) {
    when (state) {
        is RefreshDone -> {
            targi_specjal_swipe_refresh_layout.isRefreshing = false
            showSnackbarFromFragment(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
        }
        is RefreshFailed -> targi_specjal_swipe_refresh_layout.isRefreshing = false
        is NavigateToPrizes -> {
            navigateSafelyFromFragment(ActionGlobalWwwResourcesFragment(state.component, null))
        }
    }
}

/**
 * Mapped once from the navigation component; it supplies the three prizes group ids and the
 * onboarding flag.
 */
val componentInfo by lazy {
    return@lazy ComponentInfoModelMapper.getPelbeNorComponentInfo(navArgs.component)
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The first access here builds the ViewModel and its observers before the parameters are
    // handed over.
    pelbeNorViewModel.setPelbeNorParameters(navArgs)
}

override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setToolbarTitle(navArgs.component.label)

    // Loading
    val progressBarController = ProgressBarController(this)
    // Shows and hides the progress bar from the ViewModel's loading screen stream.
    LoadingScreenObserver(this, progressBarController, pelbeNorViewModel.loadingScreenLiveData)

    targi_specjal_my_points_container_constraint_layout.setClipToOutline(true)
    // OR-ing the flag underlines the text while keeping the flags already set.
    targi_specjal_prizes_button.paintFlags = targi_specjal_prizes_button.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    // Throws NullPointerException if MainViewModel holds no colors yet, and Color.parseColor
    // throws IllegalArgumentException on a malformed color string.
    _eventColors = mainViewModel.eventColors!!
    val primaryTextColor = Color.parseColor(_eventColors.primaryColor)
    val buttonColor = Color.parseColor(_eventColors.buttonColor)

    targi_specjal_prizes_button.setTextColor(primaryTextColor)

    targi_specjal_swipe_refresh_layout.setOnRefreshListener {
        pelbeNorViewModel.loadLeaderBoard(true)
    }

    // Tapping the empty placeholder reloads the board (PrizesClickListener's kinds past the three groups).
    targi_specjal_empty_placeholder.setOnClickListener(PrizesClickListener(this, 3))

    _leaderBoardRecyclerAdapter = PelbeNorRankingAdapter(_eventColors)

    // Filling the adapter before the observer attaches lets a recreated view show the list at
    // once.
    when {
        pelbeNorViewModel.leaderBoardLiveData.value != null ->
            _leaderBoardRecyclerAdapter.submitList(pelbeNorViewModel.leaderBoardLiveData.value)
    }

    // The list and the current user result are bound to the view's lifecycle, so each new view
    // receives the values the ViewModel already holds.
    pelbeNorViewModel.apply {
        observe(leaderBoardLiveData, viewLifecycleOwner) { leaderBoard: List<leaderboard.LeaderBoardEntry>? ->
            _leaderBoardRecyclerAdapter.submitList(leaderBoard)
            // A null list and an empty list both hide the list and show the tappable placeholder.
            if (leaderBoard == null || leaderBoard.isEmpty()) {
                targi_specjal_recycler_view.hide()
                targi_specjal_empty_placeholder.show()
            } else {
                targi_specjal_recycler_view.show()
                targi_specjal_empty_placeholder.hide()
            }
        }
        observe(currentUserResultLiveData, viewLifecycleOwner) { currentUserResult ->
            val currentUserData = currentUserResult?.value
            if (currentUserData != null) {
                    targi_specjal_place_text_view.text = currentUserData.position.toString()
                    // The points go through toInt before display, so any fractional part is
                    // dropped.
                    targi_specjal_score_text_view.text = currentUserData.points.toInt().toString()
                    targi_specjal_group_name_text_view.text = currentUserData.name
                    targi_specjal_group_name_text_view.show()
                    targi_specjal_company_name_text_view.text = currentUserData.tenantName
                    // The first character of the group name picks the prizes kind: a name such as
                    // "3A" with prizesComponentGroup3Id set shows the button with kind 2, while
                    // "2B" with no group 2 id hides it.
                    when {
                        currentUserData.name.startsWith("1") && componentInfo.prizesComponentGroup1Id != null -> {
                            targi_specjal_prizes_button.show()
                            targi_specjal_prizes_button.setOnClickListener(PrizesClickListener(this@PelbeNorFragment, 0))
                        }
                        currentUserData.name.startsWith("2") && componentInfo.prizesComponentGroup2Id != null -> {
                            targi_specjal_prizes_button.show()
                            targi_specjal_prizes_button.setOnClickListener(PrizesClickListener(this@PelbeNorFragment, 1))
                        }
                        currentUserData.name.startsWith("3") && componentInfo.prizesComponentGroup3Id != null -> {
                            targi_specjal_prizes_button.show()
                            targi_specjal_prizes_button.setOnClickListener(PrizesClickListener(this@PelbeNorFragment, 2))
                        }
                        else -> targi_specjal_prizes_button.hide()
                    }
            } else {
                // Place and score keep their previous text here; only the prizes button and group
                // name are hidden, and the company line shows the no-record text.
                targi_specjal_prizes_button.hide()
                targi_specjal_group_name_text_view.hide()
                targi_specjal_company_name_text_view.text = getString(R.string.targi_specjal_placeholder_no_record)
            }
        }
    }

    targi_specjal_recycler_view.apply {
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Throws if the divider drawable cannot be loaded.
        val divider = ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
        itemDecoration.setDrawable(divider)
        addItemDecoration(itemDecoration)
        adapter = _leaderBoardRecyclerAdapter
    }

    // The onboarding is marked shown before navigating, as the treasure hunt does.
    if (componentInfo.onboardingVisible && pelbeNorViewModel.shouldShowOnBoarding()) {
        pelbeNorViewModel.setOnBoardingShown()
        // Builds the directions inline, passing componentInfo and the event colors under the keys
        // "component_info" and "event_colors".
        navigateSafelyFromFragment(object : NavDirections {
            override fun getActionId() = R.id.action_pelbeNorFragment_to_pelbeNorOnboardingPopup
            override fun getArguments() = bundleOf("component_info" to componentInfo, "event_colors" to _eventColors)
        })
    }
}

/**
 * Inflated without attaching to the container; the synthetic view references work only after this,
 * which is why the view setup runs in onActivityCreated.
 */
override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
): View? = inflater.inflate(R.layout.fragment_targi_specjal, container, false)

override fun onAttach(context: Context) {
    // Runs before super.onAttach and before anything reads viewModelFactory.
    AndroidSupportInjection.inject(this)
    val viewTag = ViewTag.PelbeNorViewTag
    val componentId = navArgs.component.id
    // Screen time is recorded for this fragment and component id, and the display event is logged
    // on every attach.
    ScreenOnTimeRecorder(viewTag, componentId, null).start(this)
    AnalyticsEventLogger.logDisplayScreen(viewTag, componentId)
    super.onAttach(context)
}
}
