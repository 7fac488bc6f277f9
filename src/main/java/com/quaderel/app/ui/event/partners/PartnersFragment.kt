/*
 * Shows the partner categories for the component given in the navigation arguments, and opens a
 * partner's detail screen from a tap, a deep link or a search result. The view model is created
 * lazily, and its first access also attaches the observers that redraw the category container or
 * show an error. A deep link arrives in the arguments when the fragment attaches, is cleared when
 * state is restored, and is used once the view exists. Every route to a partner goes through
 * openPartner.
 */
package com.quaderel.app.ui.event.partners

import dagger.android.support.AndroidSupportInjection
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
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.viamedica.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_partners.*
import livedata.observeChanges
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import partners.PartnersFragmentArgs
import partners.PartnersFragmentClickListener
import partners.PartnersFragmentDirections
import partners2.PartnersCategoryDomainModel
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory
import app.partners.ui.PartnersCategoryView

class PartnersFragment : Fragment() {

    companion object {
        /**
         * Returned by getIntExtra when the search result has no id, so onActivityResult skips
         * navigation.
         */
        const val INVALID_ID = -1
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: PartnersFragmentArgs by navArgs()

    /**
     * Deep link waiting to be handled. It is set from the arguments in onAttach, cleared in
     * onCreate on restore and cleared again after use in onViewCreated, so it opens a partner at
     * most once per fresh creation.
     */
    private var pendingDeepLink: String? = null

    /**
     * The observers are registered inside lazy, so they attach on first access only. In this class
     * that access happens in onViewCreated, after the views the callbacks touch exist.
     */
    val viewModel: PartnersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PartnersViewModel::class.java].apply {
            partnersLiveData.observeChanges(this@PartnersFragment) { categories ->
                if (categories.isNullOrEmpty()) {
                    partners_container_view.removeAllViews()
                    partners_empty_placeholder.show()
                } else {
                    renderCategories(categories)
                }
            }

            networkLiveData.observeChanges(this@PartnersFragment) {
                showFragmentError(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ViewTag.PartnersViewTag.run {
            ScreenOnTimeRecorder(this, args.component.id, null).start(this@PartnersFragment)
            AnalyticsEventLogger.logDisplayScreen(this, args.component.id)
        }
        super.onAttach(context)
        // onCreate runs after this and can null the link again when restoring.
        pendingDeepLink = args.deepLink
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written on every save, so a recreated fragment never replays the deep link.
        if (savedInstanceState?.getBoolean("deepLinkConsumed") == true) {
            pendingDeepLink = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("deepLinkConsumed", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_partners, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            viewModel.loadingScreenLiveData
        )
        setToolbarTitle(args.component.label)
        setupSearchListener(SearchConfig.PartnersSearchConfig(args.component.id), false)

        // A view model that already holds categories, as after the view is rebuilt, is rendered
        // directly instead of being set up and reloaded.
        viewModel.partnersLiveData.value?.let {
            renderCategories(it)
        } ?: run {
            viewModel.setupViewModel(args.component)
            viewModel.loadPartners()
        }

        pendingDeepLink?.let { deepLink ->
            deepLink.split("/").getOrNull(4)?.toIntOrNull()?.let {
                openPartner(it)
            }
        }
        pendingDeepLink = null

        partners_empty_placeholder.setOnClickListener(
            PartnersFragmentClickListener(this)
        )
    }

    /**
     * Rebuilds the container from scratch, so repeated emissions never duplicate rows. Each
     * category view passes a tapped partner's id to openPartner.
     */
    private fun renderCategories(categories: List<PartnersCategoryDomainModel>) {
        partners_empty_placeholder.hide()
        partners_container_view.removeAllViews()
        categories.forEach { category ->
            partners_container_view.addView(
                PartnersCategoryView(context!!).apply {
                    setup(category) { openPartner(it.id) }
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code, with RESULT_OK and a non-null intent, is handled. Other results
        // are left to super.
        if (requestCode == 442 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            val id = data.getIntExtra(
                "SEARCH_RESULT_PARTNERS",
                INVALID_ID
            )
            if (id != INVALID_ID) {
                openPartner(id)
            }
        }
    }

    private fun openPartner(partnerId: Int) {
        // The direction carries the same component as this screen, along with the chosen partner
        // id.
        val direction =
            PartnersFragmentDirections(
                partnerId = partnerId,
                component = args.component
            )

        navigateSafelyFromFragment(direction)
    }
}
