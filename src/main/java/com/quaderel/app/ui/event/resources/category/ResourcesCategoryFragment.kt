/*
 * Shows the resources of one category in a list and opens a chosen resource in one of several
 * ways: immediately when the category holds exactly one resource, from a deep link on the first
 * category update, from a list tap, or from a search result. The category comes from the
 * navigation arguments. ResourcesViewModel's category LiveData refreshes the list and navigates up
 * once the category is gone. The activity-scoped PusherViewModel reloads resources when a matching
 * component update arrives. Both view models are lazy and register their observers only on first
 * access, so resourcesCategory must already be set in onCreate by then.
 */
package com.quaderel.app.ui.event.resources.category

import app.analytics.events.AnalyticsEventLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import app.navigation.resources.ResourcesCloseAction
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import app.pusher.event.ComponentUpdated
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.ResourceType
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import app.navigation.resources2.ResourcesAdapter
import app.navigation.resources2.ResourcesCategoryFragmentArgs
import app.navigation.resources2.ResourcesCategoryToResourceDetailsWebViewAction
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import util.InjectorRegistry
import app.injection2.ViewModelFactory

class ResourcesCategoryFragment : Fragment() {

    /**
     * Caches views by id for findViewByIdCached; it is emptied in onDestroyView so it never hands
     * out views from a destroyed layout.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Must be assigned before either lazy view model is first read, otherwise the lateinit access
     * throws.
     */
    internal lateinit var viewModelFactory: ViewModelFactory
    private lateinit var resourcesCategory: ResourceCategoryDomainModel
    private val navArgs: ResourcesCategoryFragmentArgs by navArgs()
    private lateinit var resourcesAdapter: ResourcesAdapter

    /**
     * On first access this builds the fragment-scoped view model and attaches three observers with
     * this fragment as lifecycle owner: a close action re-observes this category's component, a
     * non-null network model is shown as an error, and category lists go to onCategoriesUpdate.
     */
    private val resourcesViewModel: ResourcesViewModel by lazy {
        val viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ResourcesViewModel::class.java)
        viewModel.stateLiveData.observe(
            this,
            { state ->
                if (state is ResourcesCloseAction) {
                    viewModel.observeResources(resourcesCategory.componentId)
                }
            }
        )
        viewModel.networkLiveData.observe(
            this,
            { networkUIModel ->
                networkUIModel?.apply {
                    this@ResourcesCategoryFragment.showFragmentError(this)
                }
            }
        )
        viewModel.cyteZaLiveData.observe(this, this::onCategoriesUpdate)
        viewModel
    }
    /**
     * Scoped to the activity, so it receives the same pusher events as other screens, while its
     * observer still follows this fragment's lifecycle. Only ComponentUpdated events for this
     * category's component trigger a reload.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        val viewModel = ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(PusherViewModel::class.java)
        viewModel.pusherLiveData.observe(
            this,
            { pusherEvent ->
                if (pusherEvent is ComponentUpdated && pusherEvent.componentId == resourcesCategory.componentId) {
                    resourcesViewModel.loadResources(navArgs.component)
                }
            }
        )
        viewModel
    }
    /**
     * Makes deep link handling run at most once per fragment instance, on the first update that
     * still finds the current category.
     */
    private var hasOpenedInitialResource = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the screen-time recorder and display
        // log, which both key on the component id and the category id as a string.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(
            ViewTag.ResourceCategoryViewTag,
            navArgs.component.id,
            navArgs.category.id.toString()
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.ResourceCategoryViewTag,
            navArgs.component.id,
            navArgs.category.id.toString()
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resourcesCategory = navArgs.category
        // With exactly one resource, the list is skipped and the resource opens with
        // removeBackStack true, so for HTML resources this screen is popped and Back does not
        // return to it.
        if (resourcesCategory.resources.size == 1) {
            showResource(resourcesCategory.resources.first(), true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resources_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            resourcesViewModel.loadingScreenLiveData
        )

        // Taps keep this screen on the back stack.
        val onItemClickListener: (ResourceDomainModel) -> Unit = { resource ->
            showResource(resource, false)
        }
        resourcesAdapter = ResourcesAdapter(onItemClickListener)

        findViewByIdCached<RecyclerView>(R.id.resources_recycler_view)!!.apply {
            adapter = resourcesAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        setToolbarTitle(resourcesCategory.name)

        setupSearchListener(
            SearchConfig.ResourcesSearchConfig(
                resourcesCategory.componentId,
                resourcesCategory.id,
                true
            ),
            false
        )

        // With navigate-up enabled, only the toolbar exit icon is reset and no load is requested
        // here. Otherwise resources for the argument component are loaded.
        if (navArgs.navigateUpEnabled) {
            activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar)
                .resetExitIcon()
        } else {
            resourcesViewModel.loadResources(navArgs.component)
        }

        // Tapping the empty state leaves the screen.
        findViewByIdCached<EmptyStatePlaceholder>(R.id.empty_resources_container)!!.setOnClickListener {
            findNavController().navigateUp()
        }

        // If the view model already holds categories, for example after the view is recreated,
        // they are rendered. Otherwise the argument category is shown so the list is filled before
        // any load completes.
        resourcesViewModel.cyteZaLiveData.value?.apply {
            onCategoriesUpdate(this)
        } ?: onCategoriesUpdate(listOf(navArgs.category))

        // Creates the pusher view model so that its observer is registered
        pusherViewModel
    }

    /**
     * A null or empty list, or a list without this category's id, navigates up instead of
     * rendering. Otherwise the adapter gets the fresh resources of the matching category.
     */
    private fun onCategoriesUpdate(resourcesCategories: List<ResourceCategoryDomainModel>?) {
        if (resourcesCategories.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }
        val currentCategory =
            resourcesCategories.firstOrNull { it.id == resourcesCategory.id } ?: run {
                findNavController().navigateUp()
                return
            }
        resourcesAdapter.resources = currentCategory.resources
        if (!hasOpenedInitialResource) {
            hasOpenedInitialResource = true
            val deepLink = navArgs.deepLink
            if (deepLink.isNullOrBlank()) {
                return
            }
            // A resources deep link carries the resource id in its seventh path segment
            val deepLinkParts = deepLink.split("/")
            if (deepLinkParts.size > 6 && deepLinkParts[5] == "resources") {
                val initialResourceId = deepLinkParts.getOrNull(6)?.toIntOrNull()
                currentCategory.resources.firstOrNull { it.id == initialResourceId }?.apply {
                    showResource(this, false)
                }
            }
        }
    }

    /**
     * Logs the event with the component and resource ids for every type, then dispatches by type.
     * WWW resources open their url, which must be non-null, and HTML resources navigate to the web
     * view. Any other type does nothing after logging.
     */
    private fun showResource(resourceDomainModel: ResourceDomainModel, removeBackStack: Boolean) {
        val componentId = navArgs.component.id
        val resourceItemId = resourceDomainModel.id
        val params = Bundle()
        params.putInt("component_id", componentId)
        params.putInt("resource_item_id", resourceItemId)
        AnalyticsEventLogger._firebaseAnalytics.logEvent("show_www_resource", params)
        when (resourceDomainModel.type) {
            ResourceType.WWW ->
                context?.let { InjectorRegistry.openUrl(it, resourceDomainModel.url!!) }
            ResourceType.HTML -> {
                // Popping up to resourcesCategoryFragment inclusively removes this screen, and the
                // action's flag is passed as false on this path and true on the other.
                if (removeBackStack) {
                    navigateSafelyFromFragment(
                        ResourcesCategoryToResourceDetailsWebViewAction(
                            navArgs.component,
                            resourceDomainModel,
                            false
                        ),
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.resourcesCategoryFragment, true)
                            .build()
                    )
                } else {
                    navigateSafelyFromFragment(
                        ResourcesCategoryToResourceDetailsWebViewAction(
                            navArgs.component,
                            resourceDomainModel,
                            true
                        )
                    )
                }
            }
            else -> Unit
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 437 is handled. Its data must be present and
        // carry a ResourceDomainModel, which opens like a tap.
        if (requestCode == 437 && resultCode == Activity.RESULT_OK) {
            val resourceModel =
                data!!.getSerializableExtra("SEARCH_RESULT_RESOURCES") as ResourceDomainModel
            showResource(resourceModel, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewByIdCached(id: Int): T? {
        var view: View? = viewCache[id]
        if (view != null) return view as T
        view = this.view?.findViewById(id)
        if (view != null) viewCache[id] = view
        return view as? T
    }
}
