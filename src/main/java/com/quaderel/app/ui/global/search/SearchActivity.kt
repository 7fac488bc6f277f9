/*
 * Runs a full-screen search screen. A caller starts it with a SearchConfig in its intent, and the
 * screen returns the picked item through setResult before closing. onCreate reads the config,
 * builds the one list adapter that fits it, and feeds the debounced text of the search box to
 * SearchViewModel. The view model is created lazily and delivers results either as a PagedList or
 * as a plain list, and the two rendering handlers push those results into the same adapter. The
 * config must be read before the view model is first touched, because its lazy initializer uses
 * the config to choose which LiveData to observe. The only finish() call sits in
 * showParentWithLeavingAnimation, so item clicks, the close button, back, home and auth failures
 * all leave through the same reverse circular reveal.
 */
package com.quaderel.app.ui.global.search

import dagger.android.AndroidInjection
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.net.Uri
import android.content.ActivityNotFoundException
import adapters.EventsRecyclerAdapter
import adapters.PaginatedEventsRecyclerAdapter
import adapters.PaginatedPersonRecyclerAdapter
import adapters.SpeakersRecyclerAdapter
import adapters.UserCheckInRecyclerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.welvavio.AudioVisualListAdapter
import app.welvavio.FileAudioVisualItem
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showSnackbarOn
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchConfig.*
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.app.ui.event.bravano.recycler.BravanoRecyclerAdapter
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationRecyclerAdapter
import com.quaderel.app.ui.event.tickets.search.CommonTicketsRecyclerAdapter
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.filtergroups.FiltersGroupCollapsableView
import app.agenda2.SessionItem
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import app.networkstate.NetworkUIModel
import app.networkstate.ErrorMessage
import app.networkstate.NoInternet
import app.networkstate.NotAuthenticated
import app.networkstate.NotAuthorized
import app.networkstate.RefreshTokenInvalid
import app.networkstate.ServerUnavailable
import app.networkstate.SystemConsents
import com.quaderel.viamedica.R
import app.ui.util.CommonUtils.dpToPx
import io.reactivex.android.schedulers.AndroidSchedulers
import util.InjectorRegistry
import app.ui.qrcode.ViewLayoutListener
import app.partner.search.PartnerSearchAdapter
import app.navigation.resources2.ResourcesAdapter
import app.agenda.tickets2.TicketsHostCallbacks
import app.venues.VenueSearchAdapter
import app.injection2.ViewModelFactory
import app.ui.insets.AudioVisualResult
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import partners2.PartnerDomainModel
import interactivemap.InteractiveMapLocationModel
import app.ui.insets.InsetsListener
import app.ui.insets.ExhibitorResult
import app.ui.insets.InteractiveMapResult
import app.ui.insets.ListItem
import app.ui.insets.PartnerResult
import app.ui.insets.ResourceResult
import app.ui.insets.SessionResult
import app.ui.insets.TicketReservationResult
import app.ui.insets.VenueResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements TicketsHostCallbacks so CommonTicketsRecyclerAdapter can be given the activity
 * itself. No member of that interface is overridden here, so its default implementations apply.
 */
class SearchActivity : AppCompatActivity(), TicketsHostCallbacks {

    /**
     * Set by AndroidInjection.inject at the top of onCreate. Its only reader is the lazy
     * initializer of _searchViewModel, which runs later.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read once from the launching intent and never reassigned. Every when block in this class
     * branches on it to decide which adapter exists and which result key is written.
     */
    private lateinit var _searchConfig: SearchConfig

    /**
     * Only the adapter that matches _searchConfig is ever assigned; the others stay uninitialized.
     * Reading an unassigned one throws UninitializedPropertyAccessException, so each use below
     * sits behind the same config check that assigned it.
     */
    private lateinit var _paginatedEventsRecyclerAdapter: PaginatedEventsRecyclerAdapter

    private lateinit var _eventsRecyclerAdapter: EventsRecyclerAdapter

    private lateinit var _paginatedPersonRecyclerAdapter: PaginatedPersonRecyclerAdapter

    private lateinit var _speakersRecyclerAdapter: SpeakersRecyclerAdapter

    private lateinit var _userCheckInRecyclerAdapter: UserCheckInRecyclerAdapter

    private lateinit var _bravanoRecyclerAdapter: BravanoRecyclerAdapter

    private lateinit var _sessionsRecyclerAdapter: SessionsRecyclerAdapter

    private lateinit var _jalveTecRecyclerAdapter: AudioVisualListAdapter

    private lateinit var _venuesRecyclerAdapter: VenueSearchAdapter

    private lateinit var _resourcesRecyclerAdapter: ResourcesAdapter

    private lateinit var _interactiveMapLocationsRecyclerAdapter: InteractiveMapLocationRecyclerAdapter

    private lateinit var _ticketRecyclerAdapter: CommonTicketsRecyclerAdapter

    private lateinit var _partnersRecyclerAdapter: PartnerSearchAdapter

    /**
     * Maps a view id to the view found for it. Entries live for the whole activity, on the
     * assumption that the layout set in onCreate is never replaced.
     */
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Built on first access, which must come after _searchConfig is assigned in onCreate;
     * otherwise the when below throws. Observers use the activity as lifecycle owner, so updates
     * stop once it is destroyed.
     */
    private val _searchViewModel: SearchViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(SearchViewModel::class.java)
            .apply {
                // The paginated configs, including UserCheckInSearchConfig, listen to the
                // PagedList stream, and the rest listen to the plain list stream. This split must
                // match the branches in onPaginatedSearchResultUpdate and onSearchResultUpdate, or
                // results reach a handler that ignores them.
                when (_searchConfig) {
                    is DashboardSearchConfig,
                    is SeeAllEventsSearchConfig,
                    is EventsNearYouSearchConfig,
                    is FriendsSearchConfig,
                    is AttendeesSearchConfig,
                    is UserCheckInSearchConfig,
                    is ComponentAttendeesSearchConfig -> {
                        paginatedSearchResultLiveData.observe(this@SearchActivity) {
                            onPaginatedSearchResultUpdate(it)
                        }
                    }
                    is MyEventsSearchConfig,
                    is ExhibitorSearchConfig,
                    is GeneralScheduleSearchConfig,
                    is MyScheduleSearchConfig,
                    is JalveTecSearchConfig,
                    is SpeakersSearchConfig,
                    is VenuesSearchConfig,
                    is ResourcesSearchConfig,
                    is InteractiveMapSearchConfig,
                    is PartnersSearchConfig,
                    is TicketReservationSearchConfig -> {
                        searchResultLiveData.observe(this@SearchActivity) {
                            onSearchResultUpdate(it)
                        }
                    }
                }
                // Network state and loading indicator are observed for every config, whichever
                // result stream was chosen.
                networkLiveData.observe(this@SearchActivity) { updateNetworkState(it) }
                networkIndicatorLiveData.observe(this@SearchActivity) { updateNetworkIndicatorState(it) }
            }
    }

    /**
     * The key is the filter item id. The pair holds the field name sent to the view model and the
     * label shown in the chip. Example: checking the items with ids "0" and "2" sends
     * ["first_name", "email"].
     */
    private val checkInFilters by lazy {
        mapOf(
            "0" to Pair("first_name", getString(R.string.edit_profile_first_name_hint)),
            "1" to Pair("last_name", getString(R.string.edit_profile_last_name_hint)),
            "2" to Pair("email", getString(R.string.email)),
            "3" to Pair("company", getString(R.string.edit_profile_my_company_hint))
        )
    }

    // STATEFUL CALLS //

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory is already set by the time
        // anything else in the activity can ask for the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)

        // Lay the content out behind the status bar
        window.enterTransition = null
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE))

        (findCachedView(R.id.container) as CoordinatorLayout).run {
            // The content now extends under the status bar, so window insets delivered to the root
            // container are handled by InsetsListener.
            setOnApplyWindowInsetsListener(
                InsetsListener(this@SearchActivity, 0)
            )
        }

        // The entry reveal runs only on a fresh launch that supplies both coordinates. After
        // recreation, or without the extras, the screen appears at once and the keyboard is not
        // explicitly shown.
        if (savedInstanceState == null &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)
        ) {

            (findCachedView(R.id.container) as CoordinatorLayout).run {
                // The reveal radius comes from the container's width and height, which are zero
                // before layout. Starting the animation from a layout callback makes sure the
                // sizes are real.
                val viewLayoutListener = ViewLayoutListener(
                    this,
                    {
                        animateReveal(true) {
                            // Do the rest of the initial view preparation here:
                            (findCachedView(R.id.search_box) as EditText).requestFocus()
                            setKeyboardVisible(true)
                        }
                    }
                )

                val observer = viewTreeObserver
                // Adding a listener to a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, hence the check.
                if (observer.isAlive) {
                    observer.addOnGlobalLayoutListener(viewLayoutListener)
                }
            }

        }

        intent?.let {
            // The !! throws if the extra is missing, and the cast fails if the extra is not a
            // SearchConfig. Everything below, including the lazy view model, depends on this
            // assignment.
            _searchConfig = it.getParcelableExtra<Parcelable>(EXTRA_SEARCH_CONFIG)!! as SearchConfig
        }

        // A local val lets the when branches smart-cast to the concrete config, for example to
        // read eventColors or initialSearchQuery; the lateinit var itself cannot be smart-cast.
        val searchConfigType = _searchConfig
        (findCachedView(R.id.search_swipe_refresh_layout) as SwipeRefreshLayout)
            .isEnabled = false

        val searchRecycler = findCachedView(R.id.search_recycler_view) as RecyclerView

        when (searchConfigType) {
            is DashboardSearchConfig,
            is SeeAllEventsSearchConfig,
            is EventsNearYouSearchConfig -> {
                // Event searches return the whole event under SEARCH_RESULT_EVENT, then close.
                // Setting the result before the leaving animation guarantees it is in place when
                // finish runs.
                _paginatedEventsRecyclerAdapter =
                    PaginatedEventsRecyclerAdapter(onItemClicked = { event ->
                        Intent().apply {
                            putExtra(SEARCH_RESULT_EVENT, event)
                            setResult(RESULT_OK, this)
                            showParentWithLeavingAnimation()
                        }
                    })
                searchRecycler.adapter = _paginatedEventsRecyclerAdapter
            }
            is MyEventsSearchConfig -> {
                _eventsRecyclerAdapter =
                    EventsRecyclerAdapter(onSelected = { event ->
                        Intent().apply {
                            putExtra(SEARCH_RESULT_EVENT, event)
                            setResult(RESULT_OK, this)
                            showParentWithLeavingAnimation()
                        }
                    })
                searchRecycler.adapter = _eventsRecyclerAdapter
            }
            is FriendsSearchConfig,
            is AttendeesSearchConfig,
            is ComponentAttendeesSearchConfig -> {
                // Friends and both attendee configs share one person adapter and one result key,
                // SEARCH_RESULT_FRIEND, so the caller tells them apart by its own request.
                _paginatedPersonRecyclerAdapter =
                    PaginatedPersonRecyclerAdapter(onItemClicked = { item ->
                        Intent().apply {
                            putExtra(SEARCH_RESULT_FRIEND, item)
                            setResult(RESULT_OK, this)
                            showParentWithLeavingAnimation()
                        }
                    })
                searchRecycler.adapter = _paginatedPersonRecyclerAdapter
            }
            is ExhibitorSearchConfig -> {
                // Only the exhibitor's id is returned, not the model.
                _bravanoRecyclerAdapter =
                    BravanoRecyclerAdapter(
                        null,
                        false,
                        onItemClick = {
                            Intent().apply {
                                putExtra(SEARCH_RESULT_EXHIBITOR, it.id)
                                setResult(RESULT_OK, this)
                                showParentWithLeavingAnimation()
                            }
                        })
                searchRecycler.adapter = _bravanoRecyclerAdapter
            }
            is GeneralScheduleSearchConfig,
            is MyScheduleSearchConfig -> {
                // This is the first read of _searchViewModel for schedule configs, so the view
                // model is created here, after _searchConfig has been set.
                val eventColors = _searchViewModel.getEventColors()
                if (eventColors != null) {
                    // The !! on the timezone throws if colors are known but the timezone is not. A
                    // session click returns both the session id and its agenda component id.
                    _sessionsRecyclerAdapter =
                        SessionsRecyclerAdapter(
                            eventColors,
                            _searchViewModel.getEventTimezone()!!,
                            {
                                Intent().apply {
                                    putExtra(SEARCH_RESULT_SESSION, it.sessionId)
                                    putExtra(SEARCH_RESULT_COMPONENT, it.agendaComponentId)
                                    setResult(RESULT_OK, this)
                                    showParentWithLeavingAnimation()
                                }
                            },
                            false,
                            null,
                            null
                        )
                    searchRecycler.adapter = _sessionsRecyclerAdapter
                } else {
                    // Without event colors no session adapter can be built, so the screen closes
                    // straight away.
                    showParentWithLeavingAnimation()
                }
            }
            is JalveTecSearchConfig -> {
                // The first callback opens or downloads the clicked item, and the third downloads
                // its attachment. Both close the screen afterwards. The second callback does
                // nothing.
                _jalveTecRecyclerAdapter = AudioVisualListAdapter(
                    searchConfigType.eventColors,
                    { audioVisualItem: AudioVisualDomainModel ->
                        val mediaType =
                            audioVisualItem.type
                        // For URL items the link is the item's own url; for every other type it is
                        // the attachment url. Either being null throws, because of the !!.
                        val elementURL =
                            (if (mediaType == AudioVisualType.URL) audioVisualItem.url
                            else audioVisualItem.attachment!!.url)!!
                        // With no attachment the link goes to any app that handles ACTION_VIEW. If
                        // no such app exists, the exception is swallowed and the screen still
                        // closes.
                        if (audioVisualItem.attachment == null) {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(elementURL)))
                            } catch (exception: ActivityNotFoundException) { /* NO-OP */
                            }
                        } else {
                            // Image attachments are downloaded and report RESULT_OK without extras;
                            // other types are passed to an external viewer the same way as plain
                            // links.
                            when {
                                // Example: a contentType of "image/png" is downloaded, while
                                // "application/pdf" falls through to the viewer intent.
                                audioVisualItem.attachment.contentType.startsWith("image") -> {
                                    InjectorRegistry.downloadFile(
                                        this@SearchActivity,
                                        audioVisualItem.title,
                                        elementURL
                                    )
                                    setResult(RESULT_OK, Intent())
                                }
                                else -> try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(elementURL)
                                        )
                                    )
                                } catch (exception: ActivityNotFoundException) { /* NO-OP */
                                }
                            }
                        }
                        // Runs on every branch of the click, so the screen closes whether the link
                        // opened, the download started or no viewer was found.
                        showParentWithLeavingAnimation()
                    },
                    { /* no-op */ },
                    { audioVisual: AudioVisualDomainModel ->
                        InjectorRegistry.downloadFile(
                            this@SearchActivity,
                            audioVisual.title,
                            audioVisual.attachment!!.url
                        )

                        // This path sets no result, so the caller receives whatever result was set
                        // before, by default RESULT_CANCELED.
                        showParentWithLeavingAnimation()
                    }
                )

                searchRecycler.adapter = _jalveTecRecyclerAdapter
            }
            is SpeakersSearchConfig -> {
                // Only the speaker's id is returned.
                _speakersRecyclerAdapter = SpeakersRecyclerAdapter(onItemClicked = { item ->
                    Intent().apply {
                        putExtra(SEARCH_RESULT_SPEAKER, item.id)
                        setResult(RESULT_OK, this)
                        showParentWithLeavingAnimation()
                    }
                })

                searchRecycler.adapter = _speakersRecyclerAdapter
            }
            is VenuesSearchConfig -> {
                _venuesRecyclerAdapter = VenueSearchAdapter { venue ->
                    Intent().apply {
                        // The adapter hands back an untyped item, and the cast to VenueDomainModel
                        // throws if it is anything else.
                        putExtra(SEARCH_RESULT_VENUES, (venue as VenueDomainModel).venueId)
                        setResult(RESULT_OK, this)
                        showParentWithLeavingAnimation()
                    }
                }
                searchRecycler.adapter = _venuesRecyclerAdapter
            }
            is ResourcesSearchConfig -> {
                _resourcesRecyclerAdapter = ResourcesAdapter({ resource ->
                    Intent().apply {
                        // Unlike most configs, resources return the whole model rather than an id.
                        putExtra(SEARCH_RESULT_RESOURCES, resource as ResourceDomainModel)
                        setResult(RESULT_OK, this)
                        showParentWithLeavingAnimation()
                    }
                })
                searchRecycler.adapter = _resourcesRecyclerAdapter
            }
            is InteractiveMapSearchConfig -> {
                // Returns the map location's id. The result is set before the leaving animation
                // starts.
                _interactiveMapLocationsRecyclerAdapter = InteractiveMapLocationRecyclerAdapter { area ->
                    setResult(RESULT_OK, Intent().putExtra(SEARCH_RESULT_INTERACTIVE_MAP, (area as InteractiveMapLocationModel).id))
                    showParentWithLeavingAnimation()
                }
                searchRecycler.adapter = _interactiveMapLocationsRecyclerAdapter
            }
            is TicketReservationSearchConfig -> {
                // The ticket adapter receives the activity as its host callbacks. No result is set
                // here, and item clicks do not close the screen from this file.
                _ticketRecyclerAdapter = CommonTicketsRecyclerAdapter(
                    this@SearchActivity
                )
                searchRecycler.adapter = _ticketRecyclerAdapter
            }
            is UserCheckInSearchConfig -> {
                // Returns the whole check-in user under SEARCH_RESULT_USER_CHECK_IN.
                _userCheckInRecyclerAdapter = UserCheckInRecyclerAdapter(onItemClicked = { user ->
                    Intent().apply {
                        putExtra(SEARCH_RESULT_USER_CHECK_IN, user)
                        setResult(RESULT_OK, this)
                        showParentWithLeavingAnimation()
                    }
                })
                searchRecycler.adapter = _userCheckInRecyclerAdapter
            }
            is PartnersSearchConfig -> {
                // Returns only the partner's id, after casting the untyped item to
                // PartnerDomainModel.
                _partnersRecyclerAdapter = PartnerSearchAdapter({ partner ->
                    Intent().apply {
                        putExtra(SEARCH_RESULT_PARTNERS, (partner as PartnerDomainModel).id)
                        setResult(RESULT_OK, this)
                        showParentWithLeavingAnimation()
                    }
                })
                searchRecycler.adapter = _partnersRecyclerAdapter
            }
        }

        // skipInitialValue drops the text present when the stream is subscribed. The debounce
        // emits only after 500 ms of no typing: typing "ab" and then "abc" within that window
        // yields just "abc". The stream is handed to observeSearch, and the config tells it what
        // to search.
        com.jakewharton.rxbinding2.widget.RxTextView
            .textChanges(findCachedView(R.id.search_box) as EditText)
            .skipInitialValue()
            .map(CharSequence::toString)
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .also { _searchViewModel.observeSearch(it, _searchConfig) }

        (findCachedView(R.id.close_button) as ImageView).setOnClickListener {
            showParentWithLeavingAnimation()
        }

        (findCachedView(R.id.search_box) as EditText).hint =
            _searchViewModel.getSearchHint(searchConfigType.entryPointType)

        (findCachedView(R.id.search_box) as EditText).requestFocus()

        // Returning false means the touch still reaches the list items; the listener only hides
        // the keyboard when a press or scroll starts.
        searchRecycler.addOnItemTouchListener(object : androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                    hideKeyboard()
                }
                return false
            }

            /* no op */
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            /* no op */
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

        })

        (findCachedView(R.id.search_container) as FrameLayout).setOnClickListener {
            // A tap on the search container itself, where no child view consumes it, closes the
            // screen.
            showParentWithLeavingAnimation()
        }
        when (searchConfigType) {
            is ExhibitorSearchConfig -> {
                // Appending text fires the textChanges stream set up above, so a non-empty initial
                // query runs a search 500 ms later. This only works because the stream is wired
                // before this point.
                val initialSearchQuery =
                    searchConfigType.initialSearchQuery
                if (!initialSearchQuery.isNullOrEmpty()) {
                    (findCachedView(R.id.search_box) as EditText).append(initialSearchQuery)
                }
            }
            is UserCheckInSearchConfig -> {
                // The !! throws when the event has no colors. The filter group built here is added
                // under the search bar only for user check-in.
                val filters =
                    FiltersGroupCollapsableView(this, _searchViewModel.getEventColors()!!).apply {
                        // The key doubles as the sort order, for example "3" gives order 3. A key
                        // that is not a number would sort as 0.
                        val checkInFilterItems = checkInFilters.map {
                            FilterItem(
                                id = it.key,
                                name = it.value.second,
                                color = "#4CAF50",
                                isChecked = false,
                                order = (it.key.toIntOrNull() ?: 0)
                            )
                        }
                        setFilterCategory(
                            FilterCategory(
                                id = -1,
                                order = 0,
                                title = "",
                                filterItems = checkInFilterItems,
                                multiChoice = true,
                                required = false
                            )
                        )
                        // Each change sends only the checked filters, mapped to field names. Ids
                        // missing from checkInFilters are dropped by mapNotNull, and unchecking
                        // everything sends an empty list.
                        setOnFiltersCategoryUpdate {
                            _searchViewModel.setSearchFilters(
                                searchFilters = it.filterItems
                                    .filter(FilterItem::isChecked)
                                    .mapNotNull {
                                        checkInFilters[it.id]?.first
                                    }
                            )
                        }
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).also {
                                // The negative top margin pulls the filter group 20 dp up toward
                                // the search bar. The bottom margin adds 8 dp below it.
                                it.setMargins(0, dpToPx(-20), 0, dpToPx(8))
                            }
                        (this.findViewById<View>(R.id.filters_group_collapsable_button) as ConstraintLayout).run {
                            // Hides the group's own collapse button, so the filters stay in
                            // whatever state the view starts in.
                            visibility = View.GONE
                        }
                    }
                (findCachedView(R.id.search_bar_container) as LinearLayout).addView(filters)
            }
            else -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button hides the keyboard through the input manager before
                // starting the same exit as the other paths.
                setKeyboardVisible(false)
                showParentWithLeavingAnimation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back does not call super, so the system never finishes the activity directly; it always
     * leaves through the reveal animation.
     */
    override fun onBackPressed() {
        showParentWithLeavingAnimation()
    }

    /**
     * The exit used by every result and close path. The activity finishes only after the reveal
     * animation has run.
     */
    fun showParentWithLeavingAnimation() {
        hideKeyboard()
        // Hiding the toolbar and container when the animation ends stops the full view from
        // showing again before the window goes. overridePendingTransition(0, 0) removes the system
        // exit animation, so the reveal is the only one seen.
        animateReveal(false) {
            (findCachedView(R.id.toolbar) as Toolbar).visibility = View.INVISIBLE
            (findCachedView(R.id.container) as CoordinatorLayout).visibility = View.GONE
            finish()
            overridePendingTransition(0, 0)
        }
    }

    // UI METHODS //

    private fun setKeyboardVisible(isVisible: Boolean) {
        val inputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard only as a suggestion that the input method may
        // decline. Hiding uses the search box's window token with no flags.
        if (isVisible)
            inputManager.showSoftInput(
                findCachedView(R.id.search_box) as EditText,
                InputMethodManager.SHOW_IMPLICIT
            )
        else
            inputManager.hideSoftInputFromWindow(
                (findCachedView(R.id.search_box) as EditText).windowToken,
                0
            )
    }

    private fun animateReveal(isEnter: Boolean, onEnd: () -> Unit) {
        // The centre is moved 24 dp from the coordinates in the intent. A missing extra counts as
        // 0, so a screen opened without coordinates collapses toward the top-left corner on exit.
        val revealX =
            intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0) + dpToPx(24)
        val revealY =
            intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0) + dpToPx(24)

        val parentView = findCachedView(R.id.container) as CoordinatorLayout

        // The larger side of the container is the radius: a 1080 × 1920 container gives 1920.
        // Entering grows from 0 to 1920, and leaving shrinks from 1920 to 0.
        val radius = Math.max(parentView.width, parentView.height).toFloat()
        val startRadius = if (isEnter) 0.toFloat() else radius
        val endRadius = if (isEnter) radius else 0.toFloat()

        val circularReveal: Animator

        circularReveal =
            if (isEnter)
                ViewAnimationUtils.createCircularReveal(
                    parentView,
                    revealX,
                    revealY,
                    startRadius,
                    endRadius
                )
            else
                ViewAnimationUtils.createCircularReveal(
                    parentView,
                    revealX,
                    revealY,
                    startRadius,
                    endRadius
                )

        // Both animators share the 300 ms duration and the accelerating interpolator, so the fade
        // and the reveal finish together.
        circularReveal.duration = 300L
        circularReveal.interpolator = AccelerateInterpolator()

        val searchContainer = findCachedView(R.id.search_container) as FrameLayout

        // Fades the search container in from 0 to 1 on enter and out from 1 to 0 on leave,
        // alongside the reveal.
        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                searchContainer,
                "alpha",
                if (isEnter) 0f else 1f,
                if (isEnter) 1f else 0f
            )
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.duration = 300L

        val animatorSet = AnimatorSet()

        // An AnimatorSet ends only after all of its children end, so onEnd runs once, after both
        // the reveal and the fade.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                onEnd()
            }
        })
        animatorSet.playTogether(circularReveal, objectAnimator)
        animatorSet.start()
    }

    private fun updateNetworkIndicatorState(isRefreshing: Boolean?) {
        // A null value counts as not refreshing. The layout is enabled only while the spinner
        // shows, and disabled again afterwards.
        if (isRefreshing == true) {
            (findCachedView(R.id.search_swipe_refresh_layout) as SwipeRefreshLayout)
                .isEnabled = true
            (findCachedView(R.id.search_swipe_refresh_layout) as SwipeRefreshLayout)
                .isRefreshing = true
        } else {
            (findCachedView(R.id.search_swipe_refresh_layout) as SwipeRefreshLayout)
                .isEnabled = false
            (findCachedView(R.id.search_swipe_refresh_layout) as SwipeRefreshLayout)
                .isRefreshing = false
        }
    }

    // LIST RENDERING HANDLERS //

    private fun onPaginatedSearchResultUpdate(list: PagedList<ListItem>?) {
        // Any result, even null, means loading is over, so the spinner is stopped before the list
        // is replaced. The list comes with its first page, so an empty one found nothing.
        updateNetworkIndicatorState(false)
        (findCachedView(R.id.search_empty_placeholder) as EmptyStatePlaceholder).visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The else branch covers configs observed on the plain list stream, which _searchViewModel
        // never routes to this method.
        when (_searchConfig) {
            is DashboardSearchConfig,
            is SeeAllEventsSearchConfig,
            is EventsNearYouSearchConfig -> {
                _paginatedEventsRecyclerAdapter.submitList(list)
            }
            is FriendsSearchConfig,
            is AttendeesSearchConfig,
            is ComponentAttendeesSearchConfig -> {
                _paginatedPersonRecyclerAdapter.submitList(list)
            }
            is UserCheckInSearchConfig -> {
                _userCheckInRecyclerAdapter.submitList(list)
            }
            else -> Unit
        }
    }

    /**
     * Handles the plain list stream. Each item is cast to the result type expected for the current
     * config, and an item of another type throws ClassCastException.
     */
    private fun onSearchResultUpdate(list: List<ListItem>?) {
        updateNetworkIndicatorState(false)
        val emptyPlaceholder = findCachedView(R.id.search_empty_placeholder) as EmptyStatePlaceholder
        when {
            // A null or empty list shows the placeholder.
            list.isNullOrEmpty() ->
                emptyPlaceholder.visibility = View.VISIBLE
            else ->
                emptyPlaceholder.visibility = View.GONE
        }

        // On null, the adapter is left alone, so any previous results stay visible behind the
        // placeholder.
        list?.let {
            val searchConfigType = _searchConfig
            // Some adapters take submitList and others have a list property assigned, but in every
            // case the result wrapper is unwrapped to the model the adapter shows.
            when (searchConfigType) {
                is MyEventsSearchConfig ->
                    _eventsRecyclerAdapter.submitList(it)
                is ExhibitorSearchConfig ->
                    _bravanoRecyclerAdapter.itemList =
                            UIMapper.toExhibitorListItems(
                                context = this,
                                bravano = it.map { item ->
                                    (item as ExhibitorResult).exhibitor
                                },
                                sectionsEnabled = false
                            )
                is GeneralScheduleSearchConfig,
                is MyScheduleSearchConfig ->
                    _sessionsRecyclerAdapter.itemList = it.map { item ->
                        SessionItem((item as SessionResult).sessionDomainModel)
                    }
                is JalveTecSearchConfig ->
                    _jalveTecRecyclerAdapter.submitList(it.map { item ->
                        FileAudioVisualItem((item as AudioVisualResult).audioVisualDomainModel)
                    })
                is SpeakersSearchConfig ->
                    _speakersRecyclerAdapter.submitList(it)
                is VenuesSearchConfig ->
                    _venuesRecyclerAdapter.venues =
                            it.map { item ->
                                (item as VenueResult).venue
                            }
                is ResourcesSearchConfig ->
                    _resourcesRecyclerAdapter.resources =
                            it.map { item ->
                                (item as ResourceResult).resource
                            }
                is InteractiveMapSearchConfig ->
                    _interactiveMapLocationsRecyclerAdapter.locations =
                            it.map { item ->
                                (item as InteractiveMapResult).interactiveMapLocationDomainModel
                            }
                is TicketReservationSearchConfig ->
                    _ticketRecyclerAdapter.itemList =
                            it.map { item ->
                                (item as TicketReservationResult).ticketItem
                            }
                is PartnersSearchConfig ->
                    _partnersRecyclerAdapter.partners =
                            it.map { item ->
                                (item as PartnerResult).partnerDomainModel
                            }
                else -> Unit
            }
        }
    }

    // NETWORK RENDERING HANDLERS //

    private fun updateNetworkState(state: NetworkUIModel?) {
        // Session and consent problems (SystemConsents, NotAuthenticated, NotAuthorized,
        // RefreshTokenInvalid) close the screen. Errors show a red snackbar on the container, and
        // no internet shows the offline snackbar. Null and any other state do nothing.
        when (state) {
            is SystemConsents,
            is NotAuthenticated,
            is NotAuthorized,
            is RefreshTokenInvalid -> showParentWithLeavingAnimation()
            is ErrorMessage ->
                showSnackbarOn(
                    findCachedView(R.id.container) as CoordinatorLayout,
                    state.message,
                    R.color.snackbar_red_background_color
                )
            is NoInternet ->
                showOfflineSnackbar(this, findCachedView(R.id.container) as CoordinatorLayout)
            is ServerUnavailable ->
                showSnackbarOn(
                    findCachedView(R.id.container) as CoordinatorLayout,
                    getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
        }
    }

    /**
     * EXTRA_ keys are read from the launching intent. SEARCH_RESULT_ keys are written to the
     * result intent, one per kind of result, and the caller reads whichever its config produces.
     */
    companion object {
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
        const val EXTRA_SEARCH_CONFIG = "EXTRA_SEARCH_CONFIG"
        const val SEARCH_RESULT_EVENT = "SEARCH_RESULT_EVENT"
        const val SEARCH_RESULT_FRIEND = "SEARCH_RESULT_FRIEND"
        const val SEARCH_RESULT_EXHIBITOR = "SEARCH_RESULT_EXHIBITOR"
        const val SEARCH_RESULT_SESSION = "SEARCH_RESULT_SESSION"
        const val SEARCH_RESULT_COMPONENT = "SEARCH_RESULT_COMPONENT"
        const val SEARCH_RESULT_SPEAKER = "SEARCH_RESULT_SPEAKER"
        const val SEARCH_RESULT_VENUES = "SEARCH_RESULT_VENUES"
        const val SEARCH_RESULT_RESOURCES = "SEARCH_RESULT_RESOURCES"
        const val SEARCH_RESULT_INTERACTIVE_MAP = "SEARCH_RESULT_INTERACTIVE_MAP"
        const val SEARCH_RESULT_USER_CHECK_IN = "SEARCH_RESULT_USER_CHECK_IN"
        const val SEARCH_RESULT_PARTNERS = "SEARCH_RESULT_PARTNERS"
    }
}
