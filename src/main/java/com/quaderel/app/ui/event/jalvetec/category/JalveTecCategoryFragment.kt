/*
 * Shows the audio-visual items of one category of a component, given through navigation arguments,
 * and lets the user open, download or browse them as a photo gallery. The category view model is
 * created lazily. Its first access registers observers that fill the adapter, toggle an empty
 * placeholder and report network errors. An activity-scoped pusher view model asks for a refresh
 * whenever a ComponentUpdated event names this component. onViewCreated builds the adapter before
 * the category view model is first read, so the first list emission always has an adapter to go
 * to.
 */
package com.quaderel.app.ui.event.jalvetec.category

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.welvavio.AudioVisualItem
import app.welvavio.AudioVisualListAdapter
import app.welvavio.JalveTecCategoryFragmentArgs
import app.welvavio.ActionJalveTecCategoryFragmentToJalveTecPhotoGalleryFragment
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import kotlinx.android.synthetic.main.fragment_audio_visuals_category.*
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.pusher.event.ComponentUpdated
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.domain.jalvetec.model.AudioVisualType
import util.InjectorRegistry.downloadFile
import util.InjectorRegistry.observe
import app.injection2.ViewModelFactory
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

class JalveTecCategoryFragment : Fragment() {

    private val navArgs: JalveTecCategoryFragmentArgs by navArgs()

    /**
     * Must be set before any lazy view model below is first read; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lazy delegate registers the observers only once, on first access, with the fragment as
     * lifecycle owner; because they write into _jalveTecAdapter, that access must come after the
     * adapter is assigned.
     */
    private val _jalveTecCategoryViewModel: JalveTecCategoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(JalveTecCategoryViewModel::class.java).apply {
                // CONTENT
                observe(jalveTecLiveData, this@JalveTecCategoryFragment) { jalveTec ->
                    _jalveTecAdapter.submitList(jalveTec as List<AudioVisualItem>)
                    // submitList runs before this check even for null or empty data, so the old
                    // rows are cleared before the placeholder replaces the list.
                    if (jalveTec.isNullOrEmpty()) {
                        audio_visuals_category_placeholder.show()
                        audio_visuals_category_recycler_view.hide()
                    } else {
                        audio_visuals_category_placeholder.hide()
                        audio_visuals_category_recycler_view.show()
                    }
                }

                // NETWORK
                observe(networkLiveData, this@JalveTecCategoryFragment) {
                    // Every value posted on the network LiveData is passed straight to the
                    // fragment error display.
                    showFragmentError(it)
                }
            }
    }

    /**
     * Scoped to the activity so the event colors are shared with it; activity!! throws if the
     * fragment is not attached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(pusherLiveData, this@JalveTecCategoryFragment) {
                when (it) {
                    is ComponentUpdated -> {
                        // Updates for other components are ignored; for example, an event for
                        // component 7 refreshes only when navArgs.component.id is also 7.
                        if (it.componentId == navArgs.component.id) {
                            _jalveTecCategoryViewModel.refreshJalveTec(it.componentId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reassigned on every onViewCreated, so each new view gets a fresh adapter.
     */
    lateinit var _jalveTecAdapter: AudioVisualListAdapter

    // LIFECYCLE

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The screen-time recorder and the display event use the same key: the view tag, the
        // component id and the category id as a string.
        ScreenOnTimeRecorder(
            ViewTag.AudioVisualCategoryViewTag,
            navArgs.component.id,
            navArgs.jalveTecCategoryId.toString()
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.AudioVisualCategoryViewTag,
            navArgs.component.id,
            navArgs.jalveTecCategoryId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_audio_visuals_category, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getEventColors()!! throws if the main view model has no colors yet.
        _jalveTecAdapter = AudioVisualListAdapter(
            _eventColors = _mainViewModel.getEventColors()!!,
            onItemClickListener = {
                val fileUrl: String = when (it.type) {
                    AudioVisualType.URL -> it.url!!
                    AudioVisualType.FILE -> it.attachment!!.url
                }
                context?.let { ctx ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(fileUrl)
                        ctx.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // no app can open the file; nothing to do
                    }
                }
            },
            _onAudioVisualGalleryClickListener = { photoList ->
                navigateSafelyFromFragment(
                    ActionJalveTecCategoryFragmentToJalveTecPhotoGalleryFragment(
                        component = navArgs.component,
                        jalveTecCategoryId = navArgs.jalveTecCategoryId,
                        jalveTecCategoryName = navArgs.jalveTecCategoryName,
                        audioVisualFiles = JalveTecParcelable(photoList.jalveTec)
                    )
                )
            },
            onDownloadClickListener = {
                context?.let { context ->
                    downloadFile(context, it.title, it.attachment!!.url)
                }

                showSnackbarFromFragment(
                    getString(R.string.photo_booth_download_photo_success),
                    R.color.snackbar_green_background_color
                )
            }
        )

        // The 8dp spacing drawable replaces the default divider; getDrawable!! throws if the
        // resource cannot be loaded.
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable =
            ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_8dp)!!
        dividerItemDecoration.setDrawable(drawable)
        audio_visuals_category_recycler_view.apply {
            adapter = _jalveTecAdapter
            addItemDecoration(dividerItemDecoration)
        }

        // useActivity = false ties the search to this fragment; it reuses the same event colors as
        // the adapter.
        setupSearchListener(
            config = SearchConfig.JalveTecSearchConfig(
                componentId = navArgs.component.id,
                eventColors = _mainViewModel.getEventColors()!!
            ),
            useActivity = false
        )
        setToolbarTitle(navArgs.jalveTecCategoryName)
        // If the activity has no main_toolbar, the safe calls skip this, so the download-all
        // button stays in its existing state.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            findViewById<View>(R.id.appbar_download_button).visibility = View.VISIBLE
            // The listener reads the category view model only when tapped, which is after it has
            // been initialised further down.
            setOnDownloadClickListener { _jalveTecCategoryViewModel.downloadAllFiles(navArgs.jalveTecCategoryId) }
        }

        // This is the first read of the category view model, which creates it and registers its
        // content and network observers before the loading LiveData is observed.
        LoadingScreenObserver(this, ProgressBarController(this), _jalveTecCategoryViewModel.loadingScreenLiveData)
        // Observation starts only after the observers exist, so the first emission reaches the
        // adapter.
        _jalveTecCategoryViewModel.observeAudioVisualFiles(navArgs.jalveTecCategoryId)
        // Reading the property forces lazy creation, which registers the pusher observer; without
        // this line refresh events would never be observed.
        _pusherViewModel // init pusher
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 431: the photo download request finished successfully
        if (requestCode == 431 && resultCode == Activity.RESULT_OK) {
            // Any other request code, or a cancelled result, shows nothing.
            showSnackbarFromFragment(
                getString(R.string.photo_booth_download_photo_success),
                R.color.snackbar_green_background_color
            )
        }
    }
}
