/*
 * Shows the venue categories of an event component in a two-column grid and opens the venues map
 * for the category the user picks. Creating the venues view model lazily also registers the
 * observers that feed onVenuesCategoriesUpdate and the network error display. Each category update
 * either shows the placeholder, opens a category at once, or fills the adapter and follows a deep
 * link on the first full list. Category navigation goes through openVenueCategory, where an
 * AtomicBoolean lets one navigation through until the view is rebuilt. A search result delivered
 * to onActivityResult opens the map on the found venue.
 */
package com.quaderel.app.ui.event.venues

import dagger.android.support.AndroidSupportInjection
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.events.AnalyticsEventLogger
import venuemodels.VenuesCategoryWithCount
import com.google.android.gms.internal.measurement.h3_2
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import app.ui.util3.GridItemSpacingDecoration
import app.ui.util.CommonUtils.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory
import helpers.VenuesNavigationFactory
import livedata.observeWith
import kotlinx.android.synthetic.main.fragment_venues_categories.*
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.navigation.venues.VenuesCategoriesAdapter
import app.navigation.venues.VenuesCategoriesClickListener
import app.navigation.venues.VenuesCategoriesFragmentArgs
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class VenuesCategoriesFragment : Fragment() {

    val navArgs by navArgs<VenuesCategoriesFragmentArgs>()

    /**
     * Scoped to the activity, so it is shared with other fragments there; activity!! means it may
     * only be read while attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The observers are added inside apply on first access, which happens in onViewCreated through
     * LoadingScreenObserver, so updates start arriving from then on.
     */
    val venuesViewModel: VenuesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(VenuesViewModel::class.java).apply {
            venueCategoriesLiveData.observeWith(this@VenuesCategoriesFragment, ::onVenuesCategoriesUpdate)
            networkLiveData.observeWith(this@VenuesCategoriesFragment, ::updateNetworkState)
        }
    }

    /**
     * The first openVenueCategory call flips this with getAndSet, so repeated taps or updates lead
     * to a single navigation; onViewCreated clears it when the view is rebuilt.
     */
    private val navigationPending: AtomicBoolean = AtomicBoolean(false)

    /**
     * A plain field that outlives view recreation, so the deep link is applied to the first full
     * list only, not to every later update.
     */
    private var initialSelectionDone: Boolean = false

    private fun onVenuesCategoriesUpdate(list: List<VenuesCategoryWithCount>?) {
        when {
            list == null || list.isEmpty() || list.size == 1 -> {
                venues_categories_empty_placeholder.show()
                venues_categories_recycler_view.hide()
            }
            list.size == 2 -> {
                openVenueCategory(list.first(), true, true)
            }
            else -> {
                venues_categories_empty_placeholder.hide()
                venues_categories_recycler_view.show()

                _venuesCategoriesAdapter.itemList = list

                // For a deep link "/a/b/c/12", split gives ["", "a", "b", "c", "12"], so index 4
                // yields 12; a shorter, blank or non-numeric link gives null.
                if (!initialSelectionDone) {
                    initialSelectionDone = true
                    // The fifth path segment of the deep link holds the venue category id
                    val categoryId = navArgs.deepLink
                        ?.takeIf { it.isNotBlank() }
                        ?.split("/")
                        ?.getOrNull(4)
                        ?.toIntOrNull()

                    // A null categoryId never equals an Int, so nothing opens when the link holds
                    // no usable id.
                    list.firstOrNull { categoryId == it.category.categoryId }?.let {
                        openVenueCategory(it, false, true)
                    }
                }
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    /**
     * fromSingle adds popUpTo options and skips analytics; shouldHandleDeepLink decides whether
     * the deep link is forwarded to the map.
     */
    private fun openVenueCategory(item: VenuesCategoryWithCount, fromSingle: Boolean, shouldHandleDeepLink: Boolean) {
        // The action is built on every call, but takeIf drops it once navigationPending was
        // already true.
        val action = VenuesNavigationFactory.actionToVenuesMap(
            component = navArgs.component,
            venueCategoryId = item.category.categoryId,
            isSingle = !fromSingle,
            deepLink = if (shouldHandleDeepLink) navArgs.deepLink else null
        ).takeIf { !navigationPending.getAndSet(true) }

        action?.let {
            // Null unless fromSingle, so ordinary taps keep this screen on the back stack and only
            // the automatic open removes it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.venuesCategoriesFragment, true)
                .build()
                .takeIf { fromSingle }

            // Analytics is logged only for opens that are not fromSingle.
            if (fromSingle.not()) {
                val event = h3_2("show_venue_category", 25)
                (event.d as Bundle).putInt("component_id", navArgs.component.id)
                event.d.putInt("venue_category_id", item.category.categoryId)
                AnalyticsEventLogger._firebaseAnalytics.logEvent(event.c as String, event.d)
            }

            navigateSafelyFromFragment(
                it,
                navOptions = navOptions
            )
        }
    }

    private lateinit var _venuesCategoriesAdapter: VenuesCategoriesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_venues_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoadingScreenObserver(this, ProgressBarController(this), venuesViewModel.loadingScreenLiveData)

        // Cleared here so that after returning from the map the grid can navigate again.
        navigationPending.set(false)

        setToolbarTitle(navArgs.component.label)
        setupSearchListener(SearchConfig.VenuesSearchConfig(navArgs.component.id), false)

        // Grid taps pass false for both flags: no popping and no deep link forwarding.
        _venuesCategoriesAdapter = VenuesCategoriesAdapter(mainViewModel.eventColors!!) { openVenueCategory(it, false, false) }

        venues_categories_recycler_view.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridItemSpacingDecoration(dpToPx(4), 1))
            adapter = _venuesCategoriesAdapter
        }

        venues_categories_empty_placeholder
            .setOnClickListener(VenuesCategoriesClickListener(this@VenuesCategoriesFragment))

        // When the view is recreated, the cached list is rendered directly; setup runs only when
        // no list is held yet.
        venuesViewModel.venueCategoriesLiveData.value?.let {
            onVenuesCategoriesUpdate(it)
        } ?: venuesViewModel.setup(navArgs.component)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // venueCategoryId -1 opens the map without a category, and the found venue id falls back
        // to -1 if the extra is absent.
        if (requestCode == 436 && resultCode == RESULT_OK) {
            navigateSafelyFromFragment(
                VenuesNavigationFactory.actionToVenuesMap(
                    component = navArgs.component,
                    venueCategoryId = -1,
                    foundVenueId = data!!.getIntExtra("SEARCH_RESULT_VENUES", -1)
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the lazy view models need viewModelFactory, and navArgs is
        // read just below.
        AndroidSupportInjection.inject(this)
        ViewTag.VenuesViewTag.apply {
            ScreenOnTimeRecorder(this, navArgs.component.id, null).start(this@VenuesCategoriesFragment)
            AnalyticsEventLogger.logDisplayScreen(this, navArgs.component.id)
        }
        super.onAttach(context)
    }

    /**
     * Set by AndroidSupportInjection in onAttach; reading either view model before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
