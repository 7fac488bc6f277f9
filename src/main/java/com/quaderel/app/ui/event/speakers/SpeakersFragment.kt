/*
 * Shows the speaker list for one event component, with optional top and bottom banners, an
 * empty-state placeholder, search and navigation to a speaker profile. The speakers view model is
 * built lazily, and that first access also registers the observers for speakers, network state and
 * both banners. onViewCreated then redraws any values the view model already holds, and loads
 * speakers only when it has no list yet. An activity-scoped pusher view model reloads the list
 * when its event names this component. A profile opens from a list click, once from a deep link on
 * the first list update, or from a returned search result.
 */
package com.quaderel.app.ui.event.speakers

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import banners.BannerDomainModel
import callback.BottomBannerImageCallback
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.speakers.recycler.SpeakerListAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import optional.BannerOptional
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_speakers.*
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.pusher.event.ComponentUpdated
import app.navigation.actions.ActionGlobalSpeakerProfileFragment
import app.speaker.models.ListItem
import app.speakers.BannerLayoutListener
import app.speakers.SpeakersClickListener
import app.speakers.SpeakersFragmentArgs
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

class SpeakersFragment : Fragment() {

    companion object {
        /**
         * Width threshold for the bottom banner: a container width of 0 or less means the layout
         * has not run yet.
         */
        const val DEFAULT_ARG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: SpeakersFragmentArgs by navArgs()
    /**
     * Set after the first speakers update, so the deep link is followed at most once per fragment
     * instance.
     */
    private var initialSelectionDone = false

    /**
     * Observers are attached inside lazy, so they register once per fragment instance with the
     * fragment as lifecycle owner. The first access must come after onAttach injects
     * viewModelFactory, or the lateinit read throws.
     */
    val _speakersViewModel: SpeakersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SpeakersViewModel::class.java).apply {
            speakersLiveData.observe(this@SpeakersFragment, ::onSpeakersUpdated)
            networkLiveData.observe(this@SpeakersFragment, ::updateNetworkState)
            bottomBannerLiveData.observe(this@SpeakersFragment, ::onBottomBannerUpdate)
            topBannerLiveData.observe(this@SpeakersFragment, ::onTopBannerUpdate)
        }
    }
    /**
     * Scoped to the activity, so it needs the fragment attached (activity!!). It is only created
     * when onViewCreated touches it at its end.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java)
            .apply {
                pusherLiveData.observe(this@SpeakersFragment) {
                    // Events for other components, and every non-ComponentUpdated event, are
                    // ignored.
                    if (it is ComponentUpdated && it.componentId == navArgs.component.id) {
                        _speakersViewModel.loadSpeakers()
                    }
                }
            }
    }

    private lateinit var _recyclerAdapter: SpeakerListAdapter

    override fun onAttach(context: android.content.Context) {
        // Injection runs before super.onAttach and before anything reads the factory.
        AndroidSupportInjection.inject(this)
        // navArgs is read here, so the component argument must already be in the fragment
        // arguments at attach time.
        ScreenOnTimeRecorder(ViewTag.SpeakersViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.SpeakersViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_speakers, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            _speakersViewModel.loadingScreenLiveData
        )

        setupSearchListener(
            SearchConfig.SpeakersSearchConfig(navArgs.component.id),
            false)

        // A list click passes the item's id straight to the profile navigation.
        _recyclerAdapter = SpeakerListAdapter { item -> openSpeakerDetails(item.id) }
        with(speakers_recycler_view) {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(
                ContextColorCompat.getDrawable(
                    context,
                    R.drawable.item_space_divider_1dp)!!)
            addItemDecoration(divider)
            adapter = _recyclerAdapter
        }

        speakers_empty_placeholder.setOnClickListener(SpeakersClickListener(this, 2))
        // An existing list is redrawn without a reload, for example when the view is rebuilt for
        // the same fragment. Otherwise init gets the component before the first loadSpeakers call.
        _speakersViewModel.speakersLiveData.value?.let {
            onSpeakersUpdated(it)
        } ?: run {
            _speakersViewModel.init(navArgs.component)
            _speakersViewModel.loadSpeakers()
        }
        // The observers registered earlier do not redeliver a value they have already seen, so
        // both banner values are pushed into the new views by hand.
        _speakersViewModel.topBannerLiveData.value?.let {
            onTopBannerUpdate(it)
        }
        _speakersViewModel.bottomBannerLiveData.value?.let {
            onBottomBannerUpdate(it)
        }

        setToolbarTitle(navArgs.component.label)

        // Reading the lazy property is enough to create the pusher view model and register its
        // observer.
        _pusherViewModel
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    /**
     * A null list and an empty list both show the placeholder, and the adapter gets an empty list
     * instead of null.
     */
    private fun onSpeakersUpdated(speakersList: List<ListItem>?) {
        when {
            speakersList.isNullOrEmpty() -> {
                speakers_empty_placeholder.show()
                speakers_recycler_view.hide()
            }
            else -> {
                speakers_recycler_view.show()
                speakers_empty_placeholder.hide()
            }
        }

        _recyclerAdapter.itemList = speakersList ?: listOf()

        navArgs.deepLink?.let {
            if (!initialSelectionDone) {
                // The speaker id is the fifth path segment of the deep link
                it
                    .split("/")
                    .getOrNull(4)
                    ?.let { x -> openSpeakerDetails(x) }
            }
        }

        // Set even when there is no deep link or it has no id, so later reloads never navigate on
        // their own.
        initialSelectionDone = true
    }

    /**
     * With a banner present, a show_popup_banner event is logged with the banner id, a click
     * handler is set, the view is shown, and a layout listener is added. Without one, the image
     * view is hidden.
     */
    private fun onTopBannerUpdate(bannerOptional: BannerOptional<BannerDomainModel>?) {
        bannerOptional
            ?.value
            ?.let {
                AnalyticsEventLogger._firebaseAnalytics.logEvent(
                    "show_popup_banner",
                    Bundle().apply { putInt("banner_id", it.id) }
                )
                speakers_top_banner_image_view.setOnClickListener(SpeakersClickListener(it, 0))
                speakers_top_banner_image_view.show()
                speakers_top_banner_image_view
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(
                        BannerLayoutListener(
                            speakers_top_banner_image_view,
                            it,
                            this
                        )
                    )
            } ?: run {
            speakers_top_banner_image_view.hide()
        }
    }

    /**
     * There is no branch for an absent bottom banner, so the container keeps whatever state it
     * already had.
     */
    private fun onBottomBannerUpdate(bannerOptional: BannerOptional<BannerDomainModel>?) {
        bannerOptional
            ?.value
            ?.let {
                speakers_bottom_banner_container.setOnClickListener(SpeakersClickListener(it, 1))
                // Example: a width of 0 before the first layout takes the listener path, and a
                // measured width of 1080 loads the image at once.
                if (speakers_content_container
                        .width > DEFAULT_ARG
                ) {
                    loadBottomBannerImage(
                        it.image,
                        speakers_content_container.width
                    )
                } else {
                    // Wait for the first layout pass to know the container width
                    speakers_content_container
                        .viewTreeObserver
                        .addOnGlobalLayoutListener(
                            BannerLayoutListener(
                                speakers_content_container,
                                this,
                                it
                            )
                        )
                }
            }
    }

    /**
     * resize(width, 0) scales the image to the given width and keeps its aspect ratio.
     * NetworkPolicy.OFFLINE lets Picasso load only from its cache, never from the network. The
     * callback receives the views and the width for use after loading.
     */
    fun loadBottomBannerImage(badgedImageDomainModel: AttachmentDomainModel, width: Int) {
        Picasso
            .get()
            .load(badgedImageDomainModel.url)
            .noFade()
            .resize(width, 0)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(
                speakers_bottom_image_view,
                BottomBannerImageCallback(
                    speakers_recycler_view,
                    speakers_bottom_banner_container,
                    this,
                    badgedImageDomainModel,
                    width
                )
            )
    }

    /**
     * The profile action carries the speaker id together with this component's event id and
     * component id.
     */
    private fun openSpeakerDetails(speakerId: String) {
        navigateSafelyFromFragment(
            ActionGlobalSpeakerProfileFragment(
                speakerId,
                navArgs.component.eventId,
                navArgs.component.id
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 435 are handled. data!! assumes such a result always
        // carries an intent, and a missing speaker extra leaves the screen unchanged.
        if (requestCode == 435 &&
            resultCode == Activity.RESULT_OK
        ) {
            val speakerId = data!!.getStringExtra("SEARCH_RESULT_SPEAKER")
            if (speakerId != null) {
                openSpeakerDetails(speakerId)
            }
        }
    }
}
