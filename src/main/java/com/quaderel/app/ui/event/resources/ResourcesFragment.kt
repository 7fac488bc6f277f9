/*
 * Shows the resource categories of the component passed in the navigation args and routes the user
 * into a category or a single resource. onViewCreated wires up the list, the search and the reload
 * placeholder, then starts observing resources. Each category update goes to showCyteZa, which
 * shows the empty placeholder, jumps straight into a lone category, or fills the list and consumes
 * any deep link once. Pusher updates for this component trigger a reload. All category navigation
 * goes through navigateToCategory, whose guard is reset each time the view is recreated.
 */
package com.quaderel.app.ui.event.resources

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import app.navigation.resources.ActionResourcesToResourceDetailsWebView
import app.navigation.resources.ActionResourcesToResourcesCategory
import app.navigation.resources.ResourceCategoryAdapter
import app.navigation.resources.ResourcesFragmentArgs
import app.navigation.resources.ResourcesReloadListener
import app.pusher.event.ComponentUpdated
import com.quaderel.app.ui.global.search.SearchConfig
import app.ui.loading.ProgressBarController
import app.pusher.event.PusherEvent
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.ResourceType
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import dagger.android.support.AndroidSupportInjection
import app.injection2.ViewModelFactory
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import livedata.observeChanges
import util.InjectorRegistry
import bq.hideView
import bq.showView
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ResourcesFragment : Fragment() {

    val navArgs by navArgs<ResourcesFragmentArgs>()
    /**
     * Set only the first time a list that is neither empty nor a lone first category arrives.
     * After that, a later single-category list is shown in the list instead of being auto-opened,
     * and no further reload is requested from that branch.
     */
    private var resourcesRequested = false
    /**
     * Makes the deep link apply at most once per fragment instance, even though the category list
     * can be delivered many times.
     */
    private var deepLinkHandled = false
    private lateinit var cyteZaAdapter: ResourceCategoryAdapter
    @Inject internal lateinit var viewModelFactory: ViewModelFactory
    /**
     * getAndSet(true) lets only the first navigateToCategory call through, so a double tap or a
     * deep link racing a click cannot navigate twice. onViewCreated clears it.
     */
    private val navigationInProgress = AtomicBoolean(false)

    /**
     * Observers are registered on first access, which happens in onViewCreated, so they are added
     * once per fragment instance with the fragment itself as lifecycle owner.
     */
    val resourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ResourcesViewModel::class.java].apply {
            networkLiveData.observeChanges(this@ResourcesFragment, ::updateNetworkState)
            cyteZaLiveData.observeChanges(this@ResourcesFragment, ::showCyteZa)
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity. It needs an
     * attached activity and is only touched from onViewCreated.
     */
    private val pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            pusherLiveData.observeChanges(this@ResourcesFragment, ::updateComponent)
        }
    }

    /**
     * changeUpToMainFragment decides whether this screen leaves the back stack. When true the
     * category screen replaces it and gets false as its third argument; otherwise it is pushed on
     * top with true. sendDeepLink forwards navArgs.deepLink to the category screen.
     */
    private fun navigateToCategory(resourceCategoryDomainModel: ResourceCategoryDomainModel, changeUpToMainFragment: Boolean, sendDeepLink: Boolean) {
        if (!navigationInProgress.getAndSet(true)) {
            if (changeUpToMainFragment) {
                val action = ActionResourcesToResourcesCategory(
                    navArgs.component,
                    resourceCategoryDomainModel,
                    false,
                    if (sendDeepLink) navArgs.deepLink else null
                )

                // Pops up to and including resourcesFragment, so Back from the lone category skips
                // this list.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.resourcesFragment, true)
                    .build()
                navigateSafelyFromFragment(action, navOptions = navOptions)
            } else {
                val action = ActionResourcesToResourcesCategory(
                    navArgs.component,
                    resourceCategoryDomainModel,
                    true,
                    if (sendDeepLink) navArgs.deepLink else null
                )
                navigateSafelyFromFragment(action)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // result picked on the resources search screen
            requestCode == 437 && resultCode == Activity.RESULT_OK -> {
                val resource = data!!.getSerializableExtra("SEARCH_RESULT_RESOURCES") as ResourceDomainModel
                AnalyticsEventLogger.logShowResourcesFromGlobalSearch(navArgs.component.id, resource.id)

                when (resource.type) {
                    ResourceType.WWW -> {
                        // WWW resources are opened by URL only while a context is attached. The
                        // resource's url must be non-null here.
                        context?.let { InjectorRegistry.openUrl(it, resource.url!!) }
                    }
                    ResourceType.HTML -> {
                        // HTML resources open in the in-app web view screen. Any other type is
                        // ignored.
                        val action = ActionResourcesToResourceDetailsWebView(navArgs.component, resource)
                        navigateSafelyFromFragment(action)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before anything reads viewModelFactory, which the lazy view models
        // do from onViewCreated.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.ResourcesViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.ResourcesViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_resources, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first access of resourcesViewModel, so it also registers the network and
        // category observers.
        LoadingScreenObserver(this, ProgressBarController(this), resourcesViewModel.loadingScreenLiveData)
        // Clears the guard when the view is recreated, for example on returning from a category,
        // so navigation works again.
        navigationInProgress.set(false)

        this.setToolbarTitle(navArgs.component.label)
        this.setupSearchListener(SearchConfig.ResourcesSearchConfig(navArgs.component.id, -1, searchFromCategory = false), false)

        val resourceCatDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        resourceCatDecoration.setDrawable(
            ContextColorCompat.getDrawable(
                context!!,
                R.drawable.item_space_divider_1dp
            )!!
        )
        // The adapter reports clicks as Any?, which is cast back to a category. A click keeps this
        // screen on the back stack and forwards no deep link.
        cyteZaAdapter = ResourceCategoryAdapter { resourceCategoryDomainModel: Any? ->
            navigateToCategory(resourceCategoryDomainModel as ResourceCategoryDomainModel, changeUpToMainFragment = false, sendDeepLink = false)
        }
        requireView().findViewById<RecyclerView>(R.id.resource_categories_recycler_view).apply {
            adapter = cyteZaAdapter
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(resourceCatDecoration)
        }
        requireView().findViewById<EmptyStatePlaceholder>(R.id.resource_categories_placeholder).setOnClickListener(
            ResourcesReloadListener(this)
        )

        resourcesViewModel.observeResources(navArgs.component.id)
        // Reading the lazy property creates the pusher view model and registers its observer; the
        // value itself is unused.
        pusherViewModel
    }

    private fun updateComponent(pusherEvent: PusherEvent) {
        // Only ComponentUpdated events for this screen's component cause a reload. Other events
        // and other components are ignored.
        if (pusherEvent is ComponentUpdated) {
            if (pusherEvent.componentId == navArgs.component.id) {
                resourcesViewModel.loadResources(navArgs.component)
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        showFragmentError(networkState)
    }

    private fun showCyteZa(cyteZa: List<ResourceCategoryDomainModel>?) {
        when {
            // Null or empty data requests a load and shows the placeholder. Each empty delivery
            // requests another load.
            cyteZa.isNullOrEmpty() -> {
                resourcesViewModel.loadResources(navArgs.component)

                requireView().findViewById<EmptyStatePlaceholder>(R.id.resource_categories_placeholder).showView()
                requireView().findViewById<RecyclerView>(R.id.resource_categories_recycler_view).hideView()
            }
            // Exactly one category before any load was requested opens that category directly,
            // replacing this screen and forwarding the deep link.
            cyteZa.size == 1 && !resourcesRequested -> {
                navigateToCategory(cyteZa.first(), changeUpToMainFragment = true, sendDeepLink = true)
            }
            else -> {
                if (!resourcesRequested) {
                    resourcesRequested = true
                    resourcesViewModel.loadResources(navArgs.component)
                }

                requireView().findViewById<EmptyStatePlaceholder>(R.id.resource_categories_placeholder).hideView()
                requireView().findViewById<RecyclerView>(R.id.resource_categories_recycler_view).showView()
                cyteZaAdapter.categories = cyteZa

                if (!deepLinkHandled) {
                    deepLinkHandled = true
                    navArgs.deepLink
                        ?.takeIf { it.isNotBlank() }
                        ?.let { deepLink ->
                            val notificationCategoryId = deepLink.split("/").getOrNull(4)?.toIntOrNull()

                            // A matching category is pushed over the list with the deep link
                            // forwarded. With no match, the list simply stays visible.
                            cyteZa.firstOrNull { category -> notificationCategoryId != null && category.id == notificationCategoryId }
                                ?.let { category ->
                                    navigateToCategory(category, changeUpToMainFragment = false, sendDeepLink = true)
                                }
                        }
                }
            }
        }
    }

}
