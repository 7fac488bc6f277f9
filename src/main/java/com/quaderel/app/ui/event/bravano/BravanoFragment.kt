/*
 * Shows the item list for the navigation component in the fragment arguments and opens exhibitor
 * details from an item tap, a matching deep link or a returned search result. The view model is
 * created lazily, and that first access subscribes setupBravano and updateNetworkState to its
 * data, so both callbacks work from onViewCreated on. Loading starts only while the item data has
 * no value, so a recreated view reuses the list already held. navigateToExhibitor decides whether
 * this screen stays on the back stack.
 */
package com.quaderel.app.ui.event.bravano

import dagger.android.support.AndroidSupportInjection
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
import androidx.recyclerview.widget.RecyclerView

import app.analytics2.ScreenOnTimeRecorder
import app.exhibitor.items.BaseItem
import app.navigation.exhibitor.BravanoFragmentArgs
import app.navigation.exhibitor.BravanoRetryClickListener
import app.navigation.exhibitor.BravanoToExhibitorDetailsAction

import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.bravano.recycler.BravanoRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.viamedica.R

import livedata.observeWith
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import androidx.core.content.ContextCompat as ContextColorCompat
import app.analytics.events.AnalyticsEventLogger
import app.injection2.ViewModelFactory

import javax.inject.Inject

class BravanoFragment : Fragment() {
    /**
     * Set on the first non-empty list, so a deep link opens the exhibitor screen at most once per
     * fragment instance, even if the list arrives again.
     */
    private var deepLinkHandled = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<BravanoFragmentArgs>()

    /**
     * Shared with the hosting activity; it supplies the event colours the adapter needs, and
     * activity!! throws if read before attachment.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    /**
     * Observers are registered here, so they are added only once, on first access, with the
     * fragment itself as lifecycle owner.
     */
    private val _bravanoViewModel by lazy {
        val result = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(BravanoViewModel::class.java)

        result.bravanoLiveData.observeWith(this, ::setupBravano)
        result.networkLiveData.observeWith(this, ::updateNetworkState)
        result
    }

    private lateinit var _bravanoAdapter: BravanoRecyclerAdapter

    /**
     * Reading this forces creation of the view model and the observer setup above.
     */
    fun getBravanoViewModel(): BravanoViewModel = _bravanoViewModel

    fun getArgs(): BravanoFragmentArgs = navArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bravano, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection must run before anything reads viewModelFactory, which both lazy view models
        // need.
        AndroidSupportInjection.inject(this)
        val viewTag = ViewTag.BravanoViewTag
        ScreenOnTimeRecorder(viewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First access to _bravanoViewModel, which triggers its observer registration.
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            _bravanoViewModel.loadingScreenLiveData
        )
        setToolbarTitle(navArgs.component.label)
        setupSearchListener(SearchConfig.ExhibitorSearchConfig(navArgs.component.id, null), false)
        val dividerItemDecoration = DividerItemDecoration(
            context, DividerItemDecoration.VERTICAL
        )
        val divider = ContextColorCompat.getDrawable(
            requireContext(), R.drawable.item_space_divider_1dp
        )
        dividerItemDecoration.setDrawable(divider!!)
        requireView().findViewById<RecyclerView>(R.id.bravano_recycler_view).addItemDecoration(
            dividerItemDecoration
        )
        // eventColors must already be set on the main view model, or this throws.
        _bravanoAdapter = BravanoRecyclerAdapter(
            _mainViewModel.eventColors!!, isInteractive = true,
            onItemClick = { exhibitor -> navigateToExhibitor(exhibitor.id) }
        )
        // If the view model already holds a list, for example after the view was recreated, it is
        // shown right away without a new load.
        _bravanoViewModel.bravanoLiveData.value?.run {
            _bravanoAdapter.itemList = this
        }
        requireView().findViewById<RecyclerView>(R.id.bravano_recycler_view).adapter =
            _bravanoAdapter

        // Only a view model without data starts loading, so returning to this screen does not
        // request the list again.
        if (_bravanoViewModel.bravanoLiveData.value == null) {
            _bravanoViewModel.loadBravano(navArgs.component)
            _bravanoViewModel.setupBravanoLiveData(navArgs.component)
        }

        requireView().findViewById<EmptyStatePlaceholder>(R.id.bravano_empty_placeholder)
            .setOnClickListener(BravanoRetryClickListener(this))
    }

    private fun setupBravano(bravano: List<BaseItem>?) {
        // A null list is handled like an empty one: the placeholder is shown and the list hidden.
        if (bravano.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bravano_empty_placeholder)
                .show()
            requireView().findViewById<RecyclerView>(R.id.bravano_recycler_view).hide()
        } else {
            if (!deepLinkHandled) {
                deepLinkHandled = true
                // Accepts the deep link only if its fourth slash-separated segment is
                // exhibitor_component and the fifth parses as an int; x/y/z/exhibitor_component/42
                // opens exhibitor 42, while x/y/z/exhibitor_component/abc is ignored.
                val deepLink = navArgs.deepLink
                    ?.takeIf { deeplink -> deeplink.split("/").run { getOrNull(3) == "exhibitor_component" } }
                    ?.takeIf { deeplink -> deeplink.split("/").getOrNull(4)?.toIntOrNull() != null }
                if (deepLink != null) {
                    // The second filter above ensures segment five is a number, so the non-null
                    // assertion holds.
                    navigateToExhibitor(deepLink.split("/").getOrNull(4)?.toIntOrNull()!!)
                }
            }

            requireView().findViewById<EmptyStatePlaceholder>(R.id.bravano_empty_placeholder)
                .hide()
            requireView().findViewById<RecyclerView>(R.id.bravano_recycler_view).show()
            _bravanoAdapter.itemList = bravano
        }
    }

    private fun navigateToExhibitor(exhibitorId: Int) {
        val action =
            BravanoToExhibitorDetailsAction(exhibitorId,
                navArgs.component
            )
        // With popWithDeeplink set, this fragment is popped inclusively, so going back from the
        // details screen skips this list.
        if(navArgs.popWithDeeplink){
            navigateSafelyFromFragment(
                action,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.bravanoFragment, true)
                    .build()
            )
        }else{
            navigateSafelyFromFragment(
                action
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 425 that carries data opens an exhibitor; a missing
        // extra yields id 0.
        if (requestCode == 425 && resultCode == Activity.RESULT_OK && data != null) {
            navigateToExhibitor(data.getIntExtra("SEARCH_RESULT_EXHIBITOR", 0))
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) =
        showFragmentError(networkState)

    companion object {
        const val placeholderValue = 0
    }
}
