/*
 * Shows the list of categories for one event component, which is taken from the navigation
 * arguments. Each category row opens its own category screen. The fragment creates its view models
 * lazily through the injected factory. Each view model's LiveData observers are registered the
 * first time onViewCreated touches the view model. Categories arrive through
 * JalveTecViewModel.categoriesLiveData and switch the list between rows and an empty-state
 * placeholder. A pusher ComponentUpdated event for this component starts the load again.
 */
package com.quaderel.app.ui.event.jalvetec

import dagger.android.support.AndroidSupportInjection
import app.analytics2.ScreenOnTimeRecorder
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.telberia.ActionJalveTecFragmentToJalveTecCategoryFragment
import app.telberia.JalveTecCategoryAdapter
import app.telberia.JalveTecFragmentArgs
import app.telberia.JalveTecInitClickListener
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import app.pusher.event.PusherEvent
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import app.jalvetec.JalveTecCategory
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import javax.inject.Inject
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.pusher.event.ComponentUpdated
import app.analytics.events.AnalyticsEventLogger
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible

class JalveTecFragment : Fragment() {

    companion object {

        private const val DEFAULT_INDEX = 0

    }

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, so every lazy view model below must be
     * first read after onAttach or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _categoriesAdapter: JalveTecCategoryAdapter

    val navArgs by navArgs<JalveTecFragmentArgs>()

    /**
     * Scoped to the activity, so this fragment shares the instance with the activity. activity!!
     * throws if the fragment is not attached.
     */
    private val _mainViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java) }
    /**
     * The observer is registered on the first read of this lazy, only once per fragment instance,
     * with the fragment itself as lifecycle owner.
     */
    private val _pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            pusherLiveData.observe(
                this@JalveTecFragment,
                ::updateComponent
            )
        }
    }
    /**
     * Scoped to this fragment, so it outlives view recreation. Its two observers are attached only
     * on the first read, which happens in onViewCreated.
     */
    private val _jalveTecViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(JalveTecViewModel::class.java).apply {
            categoriesLiveData.observe(
                this@JalveTecFragment,
                ::updateAudioVisualCategories
            )
            networkLiveData.observe(
                this@JalveTecFragment,
                ::updateNetworkState
            )
        }
    }

    val jalveTecViewModel: JalveTecViewModel
        get() = _jalveTecViewModel

    /**
     * Injection runs before anything else here because viewModelFactory must exist before any view
     * model lazy is read.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        val viewTag = ViewTag.JalveTecViewTag
        ScreenOnTimeRecorder(viewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_audio_visuals,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The order matters: _categoriesAdapter must be set before the categories check, because
     * updateAudioVisualCategories calls submitList on the lateinit adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(navArgs.component.label)

        // eventColors is a precondition: if MainViewModel has not set it yet, the !! throws a
        // NullPointerException.
        _categoriesAdapter = JalveTecCategoryAdapter(_mainViewModel.eventColors!!) { openJalveTecCategoryFragment(it as JalveTecCategory) }

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!)
        }

        requireView().findViewById<RecyclerView>(R.id.audio_visuals_categories_recycler_view).apply {
            adapter = _categoriesAdapter
            addItemDecoration(dividerItemDecoration)
        }

        setupSearchListener(
            SearchConfig.JalveTecSearchConfig(navArgs.component.id, _mainViewModel.eventColors!!),
            false
        )

        // A null value means nothing has loaded for this view model yet, so a load is started.
        // When the view is recreated with the view model kept, the cached list is drawn at once
        // without another network load.
        if (_jalveTecViewModel.categoriesLiveData.value == null) {
            _jalveTecViewModel.init(navArgs.component)
        } else {
            updateAudioVisualCategories(_jalveTecViewModel.categoriesLiveData.value)
        }

        // Accessing the lazy property registers the pusher observer
        _pusherViewModel
        // Binds loadingScreenLiveData to a ProgressBarController for this fragment.
        LoadingScreenObserver(this@JalveTecFragment, ProgressBarController(this@JalveTecFragment), _jalveTecViewModel.loadingScreenLiveData)

        requireView().findViewById<EmptyStatePlaceholder>(R.id.audio_visuals_categories_placeholder).setOnClickListener(
            JalveTecInitClickListener(this)
        )
    }

    /**
     * A null list counts as empty. In that case the placeholder replaces the list, and tapping the
     * placeholder goes to JalveTecInitClickListener.
     */
    private fun updateAudioVisualCategories(audioVisualCategories: List<JalveTecCategory>?) {
        _categoriesAdapter.submitList(audioVisualCategories)

        if (audioVisualCategories.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.audio_visuals_categories_placeholder).visible()
            requireView().findViewById<RecyclerView>(R.id.audio_visuals_categories_recycler_view).gone()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.audio_visuals_categories_placeholder).gone()
            requireView().findViewById<RecyclerView>(R.id.audio_visuals_categories_recycler_view).visible()
        }
    }

    /**
     * Other event types, and ComponentUpdated events for another component id, are ignored. For
     * example, an update for id 7 while id 5 is shown does nothing.
     */
    private fun updateComponent(event: PusherEvent) {
        if (event is ComponentUpdated && event.componentId == navArgs.component.id) {
            _jalveTecViewModel.init(navArgs.component)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo download finished successfully
        if (requestCode == 431 && resultCode == Activity.RESULT_OK) {
            showSnackbarFromFragment(
                getString(R.string.photo_booth_download_photo_success),
                R.color.snackbar_green_background_color
            )
        }
    }

    /**
     * The network state is passed on unchanged to the shared fragment error display.
     */
    private fun updateNetworkState(state: NetworkUIModel) {
        showFragmentError(state)
    }

    /**
     * The category screen receives the whole component plus the category's id and name.
     */
    private fun openJalveTecCategoryFragment(jalveTec: JalveTecCategory) {
        navigateSafelyFromFragment(ActionJalveTecFragmentToJalveTecCategoryFragment(
            navArgs.component,
            jalveTec.id,
            jalveTec.name
        ))
    }

}
