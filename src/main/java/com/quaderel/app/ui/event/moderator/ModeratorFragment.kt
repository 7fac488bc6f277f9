/*
 * Shows the list of items for the event in args.component. When the view is created, the fragment
 * wires up a loading overlay, the title, the adapter and the RecyclerView, then asks
 * ModeratorViewModel to load accesses for args.component.eventId. Results arrive through
 * accessesLiveData and switch the screen between the list and a placeholder that retries when
 * tapped. Connection changes, observed from onResume, either hide the offline banner and reload if
 * nothing has arrived yet, or show a permanent offline snackbar. viewModelFactory must be injected
 * in onAttach before either lazy view model is read.
 */
package com.quaderel.app.ui.event.moderator

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import bq.hideView
import bq.showView
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.moderator.adapter.ModeratorAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import kotlinx.android.synthetic.main.fragment_moderator.*
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.navigation.moderator.ModeratorFragmentArgs
import livedata.observeWith
import app.list.items.ListItem
import app.list.items.ModeratorFragmentTag
import app.ui.loading.ProgressBarController
import app.analytics.events.AnalyticsEventLogger
import app.networkstate.NetworkUIModel

class ModeratorFragment : Fragment(), ModeratorFragmentTag {

    private val args: ModeratorFragmentArgs by navArgs()

    /**
     * Set by AndroidSupportInjection.inject in onAttach; as a lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so it is the instance the activity holds rather than one owned
     * by this fragment; activity!! throws if read while detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The lazy block runs once per fragment instance, so these three observers are registered a
     * single time, with the fragment itself as lifecycle owner, the first time the property is
     * read in onViewCreated.
     */
    private val moderatorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ModeratorViewModel::class.java)
            .apply {
                stateLiveData.observeWith(this@ModeratorFragment, ::updateFragmentState)
                networkLiveData.observeWith(this@ModeratorFragment, ::updateNetworkState)
                accessesLiveData.observeWith(this@ModeratorFragment, ::onAccessesUpdated)
            }
    }

    /**
     * Created in initAdapter; onAccessesUpdated writes through ?. so a list arriving while this is
     * null is dropped.
     */
    var adapter: ModeratorAdapter? = null

    /**
     * Injection comes first so viewModelFactory is ready; the screen-time recorder and the display
     * event are both keyed by args.component.id.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        val screenTimeRecorder = ScreenOnTimeRecorder(
            ViewTag.ModeratorViewTag,
            args.component.id,
            null
        )
        screenTimeRecorder.start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.ModeratorViewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_moderator, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-observed on every resume with the fragment as owner; earlier observers of the
        // connection state are removed first so only one stays attached.
        moderatorViewModel.connectionLiveData.removeObservers(this)
        moderatorViewModel.connectionLiveData.observeWith(this, ::onConnectionStatusChange)
    }

    /**
     * Order matters: building LoadingScreenObserver reads moderatorViewModel and so creates it
     * with its observers, initAdapter must run before initRecyclerView so the RecyclerView gets a
     * non-null adapter, and loadAccesses then starts the fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            moderatorViewModel.loadingScreenLiveData
        )
        setToolbarTitle(args.component.label)
        initColors()

        // Tapping the placeholder retries the load for the same event.
        moderator_empty_placeholder.setOnClickListener {
            moderatorViewModel.loadAccesses(args.component.eventId)
        }
        initAdapter()
        initRecyclerView()
        loadAccesses()

        val deepLinkUrl = args.deepLink
    }

    private fun updateFragmentState(state: ModeratorUIModel) {
        // This screen has no state-specific handling
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        showFragmentError(networkState)
    }

    /**
     * Null and empty lists both show the placeholder; the adapter always receives a non-null list,
     * empty for null, so old rows are cleared.
     */
    private fun onAccessesUpdated(items: List<ListItem>?) {
        if (items.isNullOrEmpty()) {
            // A user who moderates nothing gets the common "nothing here" message.
            moderator_empty_placeholder.text = getString(R.string.common_placeholder_text)
            moderator_empty_placeholder.showView()
            moderator_recycler_view.hideView()
        } else {
            moderator_recycler_view.showView()
            moderator_empty_placeholder.hideView()
        }
        adapter?.items = items ?: listOf()
    }

    /**
     * Null (no status yet) is ignored; on reconnect the load is retried only when accessesLiveData
     * has no value, so a list already received is not fetched again.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        when (isConnected) {
            true -> {
                hideOfflineBanner()
                if (moderatorViewModel.accessesLiveData.value == null)
                    moderatorViewModel.loadAccesses(args.component.eventId)
            }
            false -> showPermanentOfflineSnackbar()
            null -> Unit
        }
    }

    private fun initColors() {
        // Event colors are required to be present at this point
        mainViewModel.eventColors!!
    }

    private fun initAdapter() {
        adapter = ModeratorAdapter(this)
    }

    /**
     * Both !! and requireContext throw if the divider drawable can't be loaded or the fragment has
     * no context.
     */
    private fun initRecyclerView() {
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable =
            ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)

        dividerItemDecoration.setDrawable(dividerDrawable!!)

        moderator_recycler_view.addItemDecoration(dividerItemDecoration)
        moderator_recycler_view.adapter = adapter
    }

    /**
     * Uses the same args.component.eventId as the placeholder retry and the reconnect reload.
     */
    private fun loadAccesses() {
        val eventId = args.component.eventId
        moderatorViewModel.loadAccesses(eventId)
    }
}
