/*
 * Shows one resource as HTML in a WebView and keeps it current while the screen is open. The
 * navigation arguments supply the component and the resource. onCreate copies the resource into
 * _resource, and onViewCreated renders it. A pusher ComponentUpdated event for this component
 * triggers loadResources. The resulting category list is searched for the resource again, which
 * either re-renders it or leaves the screen. Both lazy view models register their observers on
 * first read and need viewModelFactory, so injection in onAttach must come before either is
 * touched.
 */
package com.quaderel.app.ui.event.resources.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsEventLogger.Companion.logDisplayScreen
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.viamedica.R
import forms.FormsModule
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.pusher.event.ComponentUpdated
import app.resource.details.FullscreenWebChromeClient
import app.resource.details.ResourceDetailsWebViewFragmentArgs
import app.navigation.resources.ResourcesCloseAction
import app.analytics2.ScreenOnTimeRecorder
import util.asHtml
import util.InjectorRegistry
import livedata.observeWith
import app.injection2.ViewModelFactory

class ResourceDetailsWebViewFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach. Reading either lazy view model earlier fails,
     * because this lateinit is still unset.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: ResourceDetailsWebViewFragmentArgs by navArgs()

    /**
     * Starts as the navigation argument and is replaced by each updated copy. Its categoryId and
     * id are the keys used to find it again in fresh data.
     */
    private lateinit var _resource: ResourceDomainModel

    /**
     * The observers below are attached only once, on first read. With navigateUpEnabled true,
     * onViewCreated does not read this, so the first read comes from a pusher update.
     */
    private val _resourcesViewModel: ResourcesViewModel by lazy {
        val viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(ResourcesViewModel::class.java)

        viewModel.stateLiveData.observeWith(this) { state ->
            when (state) {
                is ResourcesCloseAction -> _resourcesViewModel.observeResources(
                    navArgs.component.id
                )
            }
        }

        viewModel.networkLiveData.observeWith(this) { networkEvent ->
            showFragmentError(networkEvent)
        }

        // A null or empty list means nothing is left to show, so the screen navigates up.
        viewModel.cyteZaLiveData.observeWith(this) { categories ->
            if (categories.isNullOrEmpty()) {
                findNavController().navigateUp()
            } else {
                // The lookup has two stages, first the category and then the resource within it.
                // For example, categoryId 4 and id 9 need category 4 to still contain resource 9.
                val category = categories.firstOrNull {
                    it.id == _resource.categoryId
                }

                if (category != null) {
                    val updatedItem = category.resources.firstOrNull {
                        it.id == _resource.id
                    }

                    if (updatedItem == null) {
                        findNavController().navigateUp()
                    } else {
                        _resource = updatedItem

                        // Re-renders from the updated model. requireView throws if this arrives
                        // while no view exists.
                        requireView().findViewById<WebView>(R.id.resource_web_view)
                            .loadDataWithBaseURL(
                                null,
                                _resource.asHtml(),
                                "text/html",
                                "UTF-8",
                                null
                            )
                    }
                } else {
                    // If the category is gone, the back stack pops to resourcesFragment. Passing
                    // false keeps resourcesFragment itself on the stack.
                    findNavController().popBackStack(
                        R.id.resourcesFragment,
                        false
                    )
                }
            }
        }

        viewModel
    }

    private val _pusherViewModel by lazy {
        // Scoped to the activity, so the same PusherViewModel instance is shared with other
        // fragments of that activity. activity!! throws if the fragment is detached.
        val viewModel = ViewModelProviders
            .of(activity!!, viewModelFactory)
            .get(PusherViewModel::class.java)

        // Only updates for this screen's component id reload resources. Events for other
        // components are ignored.
        viewModel.pusherLiveData.observeWith(this) { pusherData ->
            if (pusherData is ComponentUpdated &&
                pusherData.componentId == navArgs.component.id
            ) {
                _resourcesViewModel.loadResources(navArgs.component)
            }
        }

        viewModel
    }

    override fun onAttach(context: Context) {
        // Injection runs first, because every later use of viewModelFactory depends on it.
        AndroidSupportInjection.inject(this)
        val tagType = ViewTag.ResourceHtmlViewTag
        val componentId = navArgs.component.id
        val contentId = navArgs.resource.id.toString()
        // The recorder and the display-screen log share the same tag, component id and resource
        // id.
        val recorder = ScreenOnTimeRecorder(tagType, componentId, contentId)
        recorder.start(this)
        logDisplayScreen(tagType, navArgs.component.id, navArgs.resource.id.toString())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here so that onViewCreated can read the title and HTML.
        _resource = navArgs.resource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resource_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(_resource.title)

        // A navigate-up entry only resets the toolbar's exit icon. Other entries load resources,
        // which also first builds _resourcesViewModel and its observers.
        if (navArgs.navigateUpEnabled) {
            requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).resetExitIcon()
        } else {
            _resourcesViewModel.loadResources(navArgs.component)
        }

        requireView().findViewById<WebView>(R.id.resource_web_view)
            .apply {
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                // JavaScript is enabled. Fullscreen content and link handling are delegated to the
                // two clients, each given this fragment.
                settings.javaScriptEnabled = true
                webChromeClient = FullscreenWebChromeClient(this@ResourceDetailsWebViewFragment)
                webViewClient = FormsModule(this@ResourceDetailsWebViewFragment)

                // With a null base URL, relative links in the HTML have no origin to resolve
                // against.
                loadDataWithBaseURL(
                    null,
                    _resource.asHtml(),
                    "text/html",
                    "UTF-8",
                    null
                )
            }

        // Accessing the lazy view model starts observing pusher updates.
        _pusherViewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens contact links and application links outside of the web view. */
        internal fun handleUrlOverride(fragment: ResourceDetailsWebViewFragment, url: String): Boolean {
            // Returning true tells the WebView the URL was handled elsewhere. Returning false lets
            // the WebView load it itself. For example, "mailto:a" is opened outside and returns
            // true.
            return when {
                url.startsWith("tel:") ||
                    url.startsWith("mailto:") ||
                    url.startsWith("sms:") ||
                    url.startsWith("smsto:") ||
                    url.startsWith("mms:") ||
                    url.startsWith("mmsto:") -> {
                    // With no app for the scheme, the link does nothing.
                    InjectorRegistry.openUrl(fragment.requireContext(), url)

                    true
                }
                // Any URL containing the web base URL is handed to an ACTION_VIEW intent instead
                // of loading in place.
                url.contains(routes.ComponentRouteFactory.WEB_BASE_URL) -> {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )

                    true
                }
                else -> false
            }
        }
    }
}
