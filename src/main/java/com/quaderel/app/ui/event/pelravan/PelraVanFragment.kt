/*
 * Hosts a tab pager for one PelraVan component. The accepted tab is always present; the pending
 * tab is added only when the component info type is not TimeslotsFilter.INSTANCE, and otherwise
 * the toolbar tabs are hidden. Both child fragments receive this fragment's own arguments.
 * Injection in onAttach must come before any lazy view model is read, because their initializers
 * register observers for network errors, filter lists and applied filter categories.
 * onActivityCreated builds the pager, wires the settings button, registers a destination listener
 * that onDestroyView removes, and picks a tab from the deep link.
 */
package com.quaderel.app.ui.event.pelravan

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import app.analytics.events.AnalyticsEventLogger
import app.networkstate.NetworkUIModel
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import directions.BusinessMatchingFragmentDirections
import kotlinx.android.synthetic.main.fragment_business_matching.*
import util.InjectorRegistry
import navigation.PelraVanDestinationListener
import navigation.PelraVanFragmentArgs
import androidx.navigation.fragment.findNavController
import app.schedule.models.TimeslotsFilter
import app.analytics2.ScreenOnTimeRecorder
import app.ui.tabs.TabPagerAdapter
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

import com.quaderel.viamedica.R

class PelraVanFragment : Fragment() {

    private val args: PelraVanFragmentArgs by navArgs()

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first access, and that access also subscribes this fragment to network state and
     * filter updates, so viewModelFactory must already be injected.
     */
    val pelraVanViewModel: PelraVanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PelraVanViewModel::class.java)
            .apply {
                InjectorRegistry.observe(
                    networkLiveData,
                    this@PelraVanFragment,
                    this@PelraVanFragment::updateNetworkState
                )
                InjectorRegistry.observe(
                    filtersLiveData,
                    this@PelraVanFragment,
                    this@PelraVanFragment::onFiltersUpdate
                )
            }
    }
    private val multipleFilterViewModel by lazy {
        // Scoped to the activity, so it is shared with other fragments of that activity, and
        // activity!! means first access needs an attached fragment. Its initializer subscribes
        // onApplyFilters to the chosen filter categories.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MultipleFilterViewModel::class.java).apply {
            InjectorRegistry.observe(
                filterCategoriesLiveData,
                this@PelraVanFragment,
                this@PelraVanFragment::onApplyFilters
            )
        }
    }
    private var destinationListener: PelraVanDestinationListener? = null
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    val pelraVanComponentInfo by lazy {
        ComponentInfoModelMapper.getPelraVanComponentInfo(args.component)
    }
    @JvmField
    val listenersAttached = AtomicBoolean(false)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and before any lazy view model is read, since all of them
        // need viewModelFactory.
        AndroidSupportInjection.inject(this)
        val viewTag = ViewTag.PelraVanViewTag
        // Each attach starts a screen time recorder for this component and logs one display event.
        ScreenOnTimeRecorder(viewTag, args.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag, args.component.id)
        super.onAttach(context)
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun onApplyFilters(filterCategories: List<FilterCategory>?) {
        // A null list is ignored, while any non-null list, even an empty one, goes to the view
        // model.
        filterCategories?.let {
            pelraVanViewModel.onFiltersApplied(it)
        }
    }

    fun onFiltersUpdate(categories: List<FilterCategory>?) {
        // The settings button is shown only when at least one category exists; null and empty
        // lists both hide it.
        if (categories.isNullOrEmpty()) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
                it.findViewById<ImageView>(R.id.appbar_settings_button).hide()
            }
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
                it.findViewById<ImageView>(R.id.appbar_settings_button).show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle(args.component.label)

        val componentInfo =
            ComponentInfoModelMapper.getPelraVanComponentInfo(args.component)

        val viewPager = business_matching_viewpager
        val adapter = TabPagerAdapter(childFragmentManager)

        adapter.addFragment(
            PelraVanAcceptedFragment().apply { arguments = this@PelraVanFragment.arguments },
            getString(R.string.business_matching_accepted_uppercase)
        )

        // With a single tab the toolbar's tab layout is hidden. Otherwise the pending tab takes
        // position 1 and the tab layout is bound to the view pager.
        if (componentInfo.type == TimeslotsFilter.INSTANCE) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
                it.getTabLayout().hide()
            }
        } else {
            adapter.addFragment(
                PelraVanPendingFragment().apply { arguments = this@PelraVanFragment.arguments },
                getString(R.string.business_matching_pending_uppercase)
            )
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
                it.getTabLayout().setupWithViewPager(business_matching_viewpager)
            }
        }

        viewPager.adapter = adapter

        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnSettingsClickListener {
            with(listenersAttached) {
                // getAndSet(true) returns the previous value, so only a click that finds false
                // navigates. The flag is set even when filtersLiveData has no value yet, so later
                // clicks stay ignored until it is cleared.
                if (!getAndSet(true)) {
                    pelraVanViewModel.filtersLiveData.value?.let {
                        navigateSafelyFromFragment(
                            BusinessMatchingFragmentDirections.actionNavigationPelraVanScreenToFilterCategoriesScreen(
                                filterCategories = it.toTypedArray(),
                                colors = mainViewModel.getEventColors()!!,
                                componentId = args.component.id
                            )
                        )
                    }
                }
            }
        }

        destinationListener = PelraVanDestinationListener(this).also {
            findNavController().addOnDestinationChangedListener(it)
        }

        var deeplink: String? = args.deepLink
        // Runs after the adapter is attached, so setCurrentItem has pages to choose from.
        deeplink?.let {
            // For example, "a/b/c/d/pending" splits into five segments, and segment 4, "pending",
            // selects position 1. A link with fewer segments gives null and leaves the current
            // tab.
            val split = it.split("/")
            subscribeToMatchingTags(split.getOrNull(TAB_DEEPLINK))
        }

        pelraVanViewModel.apply {
            setup(
                component = args.component,
                isFirstTime = true
            )
            loadPelraVanFilters()
        }

        // Reading multipleFilterViewModel here runs its lazy initializer, which registers the
        // category observer. Clearing the flag makes the settings button usable again.
        multipleFilterViewModel.apply {
            listenersAttached.set(false)
        }
    }

    private fun subscribeToMatchingTags(matchingType: String?) {
        var position: Int? = null
        // Any other value, null included, leaves position null, so the pager keeps its current
        // page.
        when (matchingType) {
            BUSINESS_MATCHING_ACCEPTED_TAG ->
                position = BUSINESS_MATCHING_ACCEPTED_POSITION
            BUSINESS_MATCHING_PENDING_TAG -> {
                position = BUSINESS_MATCHING_PENDING_POSITION
            }
        }

        setCurrentViewPagerFrame(position)
    }

    private fun setCurrentViewPagerFrame(position: Int?) {
        position?.let {
            business_matching_viewpager.setCurrentItem(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_matching, container, false)
    }

    override fun onDestroyView() {
        // Removes the listener added in onActivityCreated so it does not outlive the view. Nulling
        // the field prevents a second removal.
        destinationListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_TAB = 0
        // index of the deep link path segment that names the tab
        private const val TAB_DEEPLINK = 4
        private const val BUSINESS_MATCHING_ACCEPTED_TAG = "accepted"
        private const val BUSINESS_MATCHING_PENDING_TAG = "pending"
        /**
         * These positions follow the order the tabs are added: accepted first, then pending.
         */
        private const val BUSINESS_MATCHING_ACCEPTED_POSITION = 0
        private const val BUSINESS_MATCHING_PENDING_POSITION = 1
    }
}
