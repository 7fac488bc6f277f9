/*
 * Hosts a grid of event photos that loads page by page and lets the user upload a new photo. The
 * ViewModel streams paged photos, screen states and network errors into three observers that
 * update the adapter, paging flags, snackbars and dialogs. Paging is cursor based: onLoadMore
 * requests a page from nextCursor, and each MorePhotosLoaded state stores the next cursor and
 * clears the in-flight flag. An upload first opens an image chooser, then passes the picked Uri to
 * CameraActivity, then reads the resulting bitmap from the injected cache and hands it to the
 * ViewModel. Event colors come from the activity-scoped MainViewModel and must be present before
 * the view is set up.
 */
package com.quaderel.app.ui.event.privario

import dagger.android.support.AndroidSupportInjection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dialog.AlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.editprofile2.AddPhotoDialogFragment
import app.editprofile2.AddPhotoOptionsListener
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import app.networkstate.DataNotFound
import app.networkstate.NetworkUIModel
import app.networkstate.NotAuthenticated
import app.navigation.privario.ActionPrivaRioToOnboardingPopup
import app.navigation.privario.MorePhotosLoaded
import app.navigation.privario.PhotoUploadStarted
import app.navigation.privario.PrivaRioEmptyStateUpdater
import app.navigation.privario.PrivaRioFragmentArgs
import app.navigation.privario.PrivaRioIdle
import app.navigation.privario.PrivaRioRefreshHandler
import app.navigation.privario.PrivaRioState
import app.navigation.privario.PhotoUploadCancelled
import app.navigation.privario.PhotoUploadError
import app.navigation.privario.PhotoUploadSucceeded
import app.navigation.privario.PhotosEmpty
import app.navigation.privario.PhotosLoading
import com.quaderel.app.ui.camera.CameraActivity
import app.ui.loading.ProgressBarController
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import app.ui.privario.PrivaRioAdapter
import app.ui.privario.PrivaRioHostCallbacks
import app.ui.util3.GridItemSpacingDecoration
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.viamedica.R
import app.ui.util.CommonUtils.dpToPx
import app.privario.PrivaRioDomainModel
import com.paginate.Paginate
import fb.PrivaRioPopupListener
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import routes.ComponentRouteFactory
import app.injection2.ViewModelFactory
import livedata.observeChanges
import javax.inject.Inject

/**
 * Acts as its own paging callback, photo-option listener and popup listener, so the adapter,
 * Paginate and dialogs all call back into this single instance.
 */
class PrivaRioFragment :
    Fragment(),
    PrivaRioHostCallbacks,
    Paginate.Callbacks,
    AddPhotoOptionsListener,
    PrivaRioPopupListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with CameraActivity; the captured bitmap is read back from it under CAMERA_RESULT_KEY
     * once the camera returns RESULT_OK.
     */
    @Inject
    lateinit var cameraCache: LruCache<String, Any?>

    lateinit var recyclerAdapter: PrivaRioAdapter

    /**
     * Set in onViewCreated from MainViewModel; used for the FAB tint and passed into the
     * onboarding navigation, so neither may run before the view is created.
     */
    private lateinit var eventColors: EventColorsDomainModel

    val navArgs by navArgs<PrivaRioFragmentArgs>()

    /**
     * Built on first use from the navigation component, so it reflects the arguments the fragment
     * was opened with.
     */
    private val componentInfo: ComponentInfoDomainModel.PrivaRio by lazy {
        ComponentInfoModelMapper.getPrivaRioComponentInfo(navArgs.component)
    }

    /**
     * True while a page request is in flight; it blocks duplicate requests and is cleared only
     * when a MorePhotosLoaded state arrives.
     */
    private var pageRequested: Boolean = false

    /**
     * Holds the negation of MorePhotosLoaded.isMore and is reported as-is by hasLoadedAllItems.
     */
    private var hasMore: Boolean = true

    /**
     * Null until the first page arrives, so the first request asks for the page with no cursor;
     * afterwards it holds the lastPhotoTimestamp of the most recent page.
     */
    private var nextCursor: Long? = null

    /**
     * Guarded by pageRequested, so repeated scroll callbacks while a request is pending produce at
     * most one ViewModel call.
     */
    override fun onLoadMore() {
        if (!pageRequested) {
            pageRequested = true
            privaRioViewModel.loadPageOfPhotos(nextCursor)
        }
    }

    /**
     * Reports the in-flight flag, so Paginate waits until MorePhotosLoaded resets it before
     * triggering another load.
     */
    override fun isLoading(): Boolean = pageRequested

    private val viewCache = mutableMapOf<Int, View>()

    // Only views that were actually found are cached, so a lookup before the view exists is retried later.
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * For example, a page with isMore = false sets hasMore to true, and this then returns true.
     */
    override fun hasLoadedAllItems(): Boolean = hasMore

    /**
     * Lazy so that ViewModel creation and observer registration happen once, on first access, with
     * this fragment as the lifecycle owner of all three LiveData streams.
     */
    val privaRioViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(PrivaRioViewModel::class.java)
            .apply {
                stateLiveData.observeChanges(
                    this@PrivaRioFragment,
                    this@PrivaRioFragment::updateFragmentState
                )
                networkLiveData.observeChanges(
                    this@PrivaRioFragment,
                    this@PrivaRioFragment::updateNetworkState
                )
                photosLiveData.observeChanges(
                    this@PrivaRioFragment,
                    this@PrivaRioFragment::onPhotosListSubmit
                )
            }
    }

    /**
     * Scoped to the activity, so it is shared with other screens; activity!! throws if accessed
     * while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Handles the two steps of the upload flow: the chooser result carries a content Uri, and the
     * camera result signals that a bitmap is waiting in the cache.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_BOOTH_CAMERA_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing or evicted cache entry yields null, and the user then sees an error
            // snackbar instead of an upload.
            val file = cameraCache.get(CAMERA_RESULT_KEY) as Bitmap?
            if (file != null) {
                privaRioViewModel.addPhoto(file)
            } else {
                showSnackbarFromFragment(
                    getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A successful chooser result without a Uri is ignored.
            val uri = data.data
            if (uri != null) {
                onPhotoSelected(uri)
            }
        }
    }

    /**
     * Injection runs before super.onAttach and before any injected field is touched; screen-time
     * recording and the display event are keyed by the component id from the navigation arguments.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        val privaRioViewTag: ViewTag = ViewTag.PrivaRioViewTag
        ScreenOnTimeRecorder(privaRioViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(
            viewTag = privaRioViewTag,
            componentId = navArgs.component.id
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_booth, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here; after the view
        // is recreated, lookups go back to findViewById.
        viewCache.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(navArgs.component.label)

        view.apply {
            // This is the first access of privaRioViewModel, so it also registers the LiveData
            // observers above.
            LoadingScreenObserver(
                this@PrivaRioFragment,
                ProgressBarController(this@PrivaRioFragment),
                privaRioViewModel.loadingScreenLiveData
            )

            // Passes the component to the ViewModel before any page is requested below.
            privaRioViewModel.setPrivaRioParameters(navArgs.component)
            // Throws if MainViewModel has no event colors yet; the FAB tint and onboarding both
            // rely on this value.
            eventColors = mainViewModel.eventColors!!

            recyclerAdapter = PrivaRioAdapter(this@PrivaRioFragment)
            (getCachedView(R.id.photo_booth_recycler_view) as RecyclerView).run {
                // Three equal columns with 1dp spacing converted to pixels for the current
                // density.
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(GridItemSpacingDecoration(dpToPx(1), 0))
                itemAnimator = DefaultItemAnimator()
                adapter = recyclerAdapter
            }

            // The toolbar belongs to the activity, so it is looked up there; if it is missing, the
            // info button simply gets no handler.
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnInfoClickListener {
                showOnBoarding()
            }

            (
                getCachedView(R.id.photo_booth_swipe_container) as SwipeRefreshLayout
                ).setOnRefreshListener(
                PrivaRioRefreshHandler(this@PrivaRioFragment)
            )

            (getCachedView(R.id.photo_booth_empty_placeholder) as EmptyStatePlaceholder).setOnClickListener {
                onTakePhotoSelected()
            }

            (getCachedView(R.id.photo_booth_add_photo_fab) as FloatingActionButton).run {
                // Color.parseColor throws IllegalArgumentException if the event color string is
                // not a valid color.
                backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(eventColors.primaryColor)
                )

                supportImageTintList = ColorStateList.valueOf(
                    Color.parseColor(eventColors.primaryTextColor)
                )
                setOnClickListener {
                    onTakePhotoSelected()
                }
            }

            // The flag is stored before navigating, so the automatic onboarding is shown once; the
            // toolbar info button can still open it at any time.
            if (privaRioViewModel.shouldShowOnBoarding()) {
                privaRioViewModel.setOnBoardingShown()
                showOnBoarding()
            }

            // When the ViewModel outlived an earlier view, the PagedList it already holds is
            // reused instead of fetching the first page again.
            if (privaRioViewModel.photosLiveData.value != null) {
                recyclerAdapter.submitList(
                    privaRioViewModel.photosLiveData.value,
                    PrivaRioEmptyStateUpdater(
                        this@PrivaRioFragment
                    )
                )
            } else {
                // First load: nextCursor is still null and pageRequested is false, so this
                // requests the opening page.
                onLoadMore()
            }
        }
    }

    companion object {
        const val PHOTO_BOOTH_CAMERA_PHOTO_REQUEST_CODE = 8419
        const val READ_REQUEST_CODE = 42
        const val initMarker = 0
        const val CAMERA_RESULT_KEY = "camera_result"
    }

    /**
     * Goes through navigateSafelyFromFragment, passing the component id, its info and the event
     * colors into the popup.
     */
    private fun showOnBoarding() {
        navigateSafelyFromFragment(
            this,
            ActionPrivaRioToOnboardingPopup(
                navArgs.component.id,
                componentInfo = componentInfo,
                eventColors = eventColors
            )
        )
    }

    /**
     * Receives every PrivaRioState from the ViewModel; only MorePhotosLoaded changes the paging
     * fields, and the other states only touch the UI.
     */
    private fun updateFragmentState(state: PrivaRioState) {
        when (state) {
            is MorePhotosLoaded -> {
                val morePhotosLoaded = state as? MorePhotosLoaded

                morePhotosLoaded?.let {
                    // This becomes the cursor for the next onLoadMore call.
                    nextCursor = morePhotosLoaded.lastPhotoTimestamp
                    // For example, isMore = true leaves hasMore false, so Paginate may request
                    // another page once pageRequested is cleared below.
                    hasMore = !morePhotosLoaded.isMore
                    pageRequested = false
                }
            }
            is PhotoUploadSucceeded -> {
                (
                    getCachedView(R.id.photo_booth_swipe_container) as SwipeRefreshLayout
                    ).isRefreshing = false
            }
            is PrivaRioIdle -> {
                (
                    getCachedView(R.id.photo_booth_swipe_container) as SwipeRefreshLayout
                    ).isRefreshing = false
                showSnackbarFromFragment(
                    resources.getString(R.string.connection_refreshed_successfully),
                    R.color.snackbar_green_background_color
                )
            }
            is PhotosLoading -> {
                showSnackbarFromFragment(
                    getString(R.string.photo_booth_delete_photo_success),
                    R.color.snackbar_green_background_color
                )
            }
            is PhotosEmpty -> {
                showSnackbarFromFragment(
                    getString(R.string.photo_booth_report_photo_success),
                    R.color.snackbar_green_background_color
                )
            }
            is PhotoUploadStarted -> {
                showSnackbarFromFragment(
                    resources.getString(R.string.photo_booth_upload_success),
                    R.color.snackbar_green_background_color
                )
            }
            is PhotoUploadError -> {
                // Each error type gets its own handling; exception types not listed here match no
                // branch, and nothing is shown for them.
                val throwable = state.throwable
                when (throwable) {
                    is RestApiException.NoInternetException -> {
                        showErrorDialog(resources.getString(R.string.connection_offline_text))
                    }

                    is RestApiException.ServerUnavailableException -> {
                        showErrorDialog(resources.getString(R.string.error_server_unavailable))
                    }
                    is RestApiException.RequestException -> {
                        // Shows only the message of the first error in the list.
                        showErrorDialog(throwable.errors.first().message)
                    }
                    is RestApiException.NotAuthenticatedException -> {
                        // Authentication and authorization failures are both sent to
                        // showFragmentError as NotAuthenticated, not shown in the local dialog.
                        showFragmentError(
                            this@PrivaRioFragment,
                            NotAuthenticated(throwable.errors.first().message)
                        )
                    }
                    is RestApiException.NotAuthorizedException -> {
                        showFragmentError(
                            this@PrivaRioFragment,
                            NotAuthenticated(throwable.errors.first().message)
                        )
                    }
                    is RestApiException.NotFoundException -> {
                        showFragmentError(
                            this@PrivaRioFragment,
                            DataNotFound(throwable.errors.first().message)
                        )
                    }
                }
            }
            is PhotoUploadCancelled -> {
                // The cast assumes the host is MainActivity; the route's view tag is looked up
                // from the component name.
                authorizeIgnoringResult(
                    activity as MainActivity,
                    ComponentRouteFactory.viewTagFor(navArgs.component.componentName)
                )
            }
        }
    }

    /**
     * Shows a plain message with one button that only dismisses the dialog; context!! requires the
     * fragment to be attached.
     */
    private fun showErrorDialog(
        text: String
    ) {
        AlertDialogBuilder(context!!)
            .setMessage(text)
            .setPositiveButton(
                R.string.accept_capital_letters
            ) { _, _ -> }
            .show()
    }

    /**
     * Every network state from the ViewModel is forwarded unchanged to the shared fragment error
     * display.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        showFragmentError(this@PrivaRioFragment, networkState)
    }

    /**
     * Each PagedList emission replaces the adapter's list, and a new empty-state updater is
     * attached to react to the result.
     */
    private fun onPhotosListSubmit(pagedList: PagedList<PrivaRioDomainModel>) {
        recyclerAdapter.submitList(
            pagedList,
            PrivaRioEmptyStateUpdater(
                this@PrivaRioFragment
            )
        )
    }

    /**
     * Second step of the upload: the chosen Uri is passed to CameraActivity as the intent data,
     * and its result comes back to onActivityResult under the camera request code.
     */
    override fun onPhotoSelected(uri: Uri?) {
        val cameraIntent = Intent(context, CameraActivity::class.java).apply {
            data = uri
        }

        startActivityForResult(cameraIntent, PHOTO_BOOTH_CAMERA_PHOTO_REQUEST_CODE)
    }

    /**
     * First step of the upload: opens a system chooser for any image MIME type, and the picked Uri
     * arrives in onActivityResult under READ_REQUEST_CODE.
     */
    override fun onTakePhotoSelected() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                resources.getString(R.string.select_picture)
            ),
            READ_REQUEST_CODE
        )
    }

    override fun onPopupClosed(id: Int) {
        privaRioViewModel.deletePhoto(id)
    }

    override fun onChooseFromGallery() {
    }

    override fun onPopupHidden(id: Int) {
        privaRioViewModel.reportPhoto(id)
    }

    private class AddPhotoDialogLauncher(
        private val fragment: PrivaRioFragment
    ) : (Boolean) -> Unit {
        override fun invoke(isTablet: Boolean) {
            if (isTablet) {
                AddPhotoDialogFragment().apply {
                    listener = fragment
                    showRemoveAvatar = false
                }.show(
                    fragment.fragmentManager!!,
                    "add_photo_dialog_fragment"
                )
            }
        }
    }
}
