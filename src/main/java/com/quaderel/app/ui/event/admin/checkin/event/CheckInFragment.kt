/*
 * Shows an admin a paged list of event users whose check-in state can be toggled, either from each
 * row's switch or from a user picked on a search screen, and reports each outcome through
 * snackbars and dialogs. The view model's LiveData streams drive the screen: list data fills the
 * adapter, pagination metadata moves a cursor and clears the loading flag, and state events end
 * refreshes and show messages. Paging runs through the Paginate library, which calls onLoadMore,
 * isLoading and hasLoadedAllItems as the list nears its end. A pull to refresh or a matching
 * activity result clears the cursor and reloads from the first page.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import dagger.android.support.AndroidSupportInjection
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dialog.AlertDialogBuilder
import com.google.android.material.button.MaterialButton
import app.checkin2.CheckInUserListItem
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import app.networkstate.DataNotFound
import app.networkstate.ErrorMessage
import com.quaderel.app.ui.global.search.SearchConfig
import app.ui.loading.ProgressBarController
import app.ui.loading.ShimmerVisibility
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import ui.viewmodel.factory.AlertDialogClickListener
import ui.viewmodel.factory.CheckInClickListener
import ui.viewmodel.factory.CheckInFailureState
import ui.viewmodel.factory.CheckInFragmentArgs
import ui.viewmodel.factory.CheckInSuccessState
import ui.viewmodel.factory.EventTicketReservationPrinterNotFound
import ui.viewmodel.factory.PaginationErrorState
import ui.viewmodel.factory.PaginationSuccessState
import com.quaderel.viamedica.R
import com.paginate.Paginate
import checkin2.UserCheckInAdapter
import androidx.core.content.ContextCompat as ContextColorCompat
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.injection2.ViewModelFactory
import spanlookup.LoadingItemSpanLookup
import javax.inject.Inject

/**
 * Acts as the Paginate callback for its own RecyclerView, so paging state lives in this fragment's
 * fields rather than in the view model.
 */
class CheckInFragment: Fragment(),
    Paginate.Callbacks {

    companion object {

        const val DEFAULT_INDEX = 0

    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The source argument is passed both to the view model's setup and to the search
     * configuration, so both work on the same data set.
     */
    val navArgs by navArgs<CheckInFragmentArgs>()
    private lateinit var recyclerAdapter: UserCheckInAdapter
    /**
     * Views looked up by id, kept only for the lifetime of the current view hierarchy and emptied
     * in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private var paginator: Paginate? = null
    /**
     * Set to true before each page request and cleared by pagination metadata or a pagination
     * error; onLoadMore does nothing while it is true, so only one of its requests runs at a time.
     */
    private var loadingInProgress: Boolean = false
    /**
     * Holds the hasLoadedAllItems flag of the latest pagination metadata, and hasLoadedAllItems()
     * returns it unchanged.
     */
    private var hasMorePages: Boolean = true
    private lateinit var eventColors: EventColorsDomainModel
    /**
     * Cursor for the next page: the last user id of the latest page, or null to start from the
     * beginning.
     */
    private var userPageToken: String? = null

    /**
     * The observers are attached once, on first access in onViewCreated, with the fragment as
     * owner, so they outlive view recreation; several call findCachedView with !!, which needs a
     * live view when they fire.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(CheckInViewModel::class.java).apply {
                stateLiveData.observe(this@CheckInFragment) {
                    when (it) {
                        is CheckInSuccessState -> {
                            showSnackbarFromFragment(
                                message = getString(R.string.admin_check_in_success_message),
                                colorResId = R.color.snackbar_green_background_color
                            )
                        }
                        is CheckInFailureState -> {
                            showSnackbarFromFragment(
                                message = getString(R.string.admin_check_out_success_message),
                                colorResId = R.color.snackbar_green_background_color
                            )
                        }
                        is PaginationSuccessState -> {
                            // Stops the pull-to-refresh spinner once a page has arrived.
                            findCachedView<SwipeRefreshLayout>(R.id.check_in_swipe_container)!!.run {
                                isRefreshing = false
                            }
                            showSnackbarFromFragment(
                                message = getString(R.string.connection_refreshed_successfully),
                                colorResId = R.color.snackbar_green_background_color
                            )
                        }
                        is PaginationErrorState -> {
                            // Clearing the flag lets the next onLoadMore retry the page that
                            // failed.
                            loadingInProgress = false
                            findCachedView<SwipeRefreshLayout>(R.id.check_in_swipe_container)!!.run {
                                isRefreshing = false
                            }
                        }
                        is EventTicketReservationPrinterNotFound -> {
                            showSnackbarFromFragment(
                                message = getString(R.string.printer_checked_in_with_printer_error),
                                colorResId = R.color.snackbar_red_background_color
                            )
                        }
                    }
                }

                // DataNotFound and ErrorMessage carry their own text and open a dialog; any other
                // error goes to the generic fragment error display.
                networkLiveData.observe(this@CheckInFragment) { error ->
                    when (error) {
                        is DataNotFound -> {
                            showMessageDialog(error.message)
                        }
                        is ErrorMessage -> {
                            showMessageDialog(error.message)
                        }
                        else -> {
                            showFragmentError(error)
                        }
                    }
                }

                // Null metadata is ignored. For example, metadata with lastUserId "u42" makes the
                // next onLoadMore request userId "u42" with isSearch false.
                paginationMetaLiveData.observe(this@CheckInFragment) {
                    if (it != null) {
                        hasMorePages = it.hasLoadedAllItems
                        userPageToken = it.lastUserId
                        loadingInProgress = false
                    }
                }

                checkInUsersLiveData.observe(this@CheckInFragment) {
                    showUserList(it)
                }
            }
    }

    /**
     * Scoped to the activity, so connection state is shared with it; true hides the offline
     * banner, false shows a permanent offline snackbar and null is ignored.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java).apply {
                connectionLiveData.observe(this@CheckInFragment) {
                    if (it != null) {
                        if (it) {
                            hideOfflineBanner()
                        } else {
                            showPermanentOfflineSnackbar()
                        }
                    }
                }
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before either view model
        // is first reached.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the next view hierarchy would be given views from the destroyed one.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setup(navArgs.source)
        setupSearchListener(
            config = SearchConfig.UserCheckInSearchConfig(navArgs.source),
            useActivity = false
        )
        LoadingScreenObserver(
            lifecycleOwner = viewLifecycleOwner,
            loadingScreenController = ProgressBarController(this),
            loadingScreenLiveData = viewModel.loadingScreenLiveData
        )
        // eventColors must already be set on the main view model or this throws; parseColor also
        // throws on a string it cannot parse.
        eventColors = mainViewModel.eventColors!!
        val backgroundColor = Color.parseColor(eventColors.mainColor)
        val textColor = Color.parseColor(eventColors.mainTextColor)
        findCachedView<MaterialButton>(R.id.check_in_scanner_button)!!.run {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
        }
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextColorCompat.getDrawable(
                requireContext(),
                R.drawable.item_space_divider_1dp
            )!!
        )
        // Turning a row's switch on checks that user in and turning it off checks them out.
        recyclerAdapter = UserCheckInAdapter(
            onCheckedChangeListener = {user: UserDomainModel, checkedIn: Boolean ->
                if (checkedIn) {
                    viewModel.checkInUser(user = user)
                } else {
                    viewModel.checkOutUser(user = user)
                }
            }
        )
        viewModel.checkInUsersLiveData.value?.run {
            showUserList(this)
        }
        // The adapter must be assigned here, before setupPaginator, which throws if it is missing.
        findCachedView<RecyclerView>(R.id.check_in_recycler_view)!!.run {
            addItemDecoration(dividerItemDecoration)
            adapter = recyclerAdapter
        }

        findCachedView<MaterialButton>(R.id.check_in_scanner_button)!!.setOnClickListener(
            CheckInClickListener(this, 0)
        )
        findCachedView<SwipeRefreshLayout>(R.id.check_in_swipe_container)!!.setOnRefreshListener {
            // A pull to refresh reloads from the start, with isSearch set to true, and resets the
            // cursor to null.
            loadingInProgress = true
            userPageToken = null
            viewModel.loadUserPage(userId = null, isSearch = true)
        }
        findCachedView<EmptyStatePlaceholder>(R.id.check_in_empty_placeholder)!!.setOnClickListener(
            CheckInClickListener(this, 1)
        )
        // A null or empty list from the view model starts a page load with the current cursor;
        // otherwise the list kept from an earlier view is shown again.
        val checkedUsers = viewModel.checkInUsersLiveData.value
        if (checkedUsers.isNullOrEmpty()) {
            onLoadMore()
        } else {
            showUserList(checkedUsers)
        }
        // Unbinds a paginator left from an earlier view before a new one is bound to this view's
        // RecyclerView.
        paginator?.unbind()
        setupPaginator()
        setupBluetoothScanPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        kotlinx.coroutines.internal.l_2.i(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from the first page like a pull to refresh, but turns the spinner on itself,
        // since no swipe gesture did so.
        if (requestCode == 24424) {
            loadingInProgress = true
            userPageToken = null
            findCachedView<SwipeRefreshLayout>(R.id.check_in_swipe_container)!!.run {
                isRefreshing = true
            }
            viewModel.loadUserPage(userId = null, isSearch = true)
        }
        if (requestCode == 441) {
            if (resultCode == Activity.RESULT_OK) {
                // data and the extra must both be present or this line throws; a user who is
                // already checked in is checked out, and any other is checked in.
                val user = data!!.getSerializableExtra("SEARCH_RESULT_USER_CHECK_IN") as UserDomainModel
                if (user.checkedIn) {
                    viewModel.checkOutUser(user = user)
                } else {
                    viewModel.checkInUser(user = user)
                }
            }
        }
    }

    /**
     * A null or empty list shows the placeholder and hides the RecyclerView; any other list does
     * the reverse.
     */
    private fun showUserList(list: List<CheckInUserListItem>?) {
        recyclerAdapter.submitList(list)
        if (list.isNullOrEmpty()) {
            findCachedView<EmptyStatePlaceholder>(R.id.check_in_empty_placeholder)!!.visibility = View.VISIBLE
            findCachedView<RecyclerView>(R.id.check_in_recycler_view)!!.visibility = View.GONE
        } else {
            findCachedView<EmptyStatePlaceholder>(R.id.check_in_empty_placeholder)!!.visibility = View.GONE
            findCachedView<RecyclerView>(R.id.check_in_recycler_view)!!.visibility = View.VISIBLE
        }
    }

    private fun showMessageDialog(message: String) {
        AlertDialogBuilder(context = requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters, AlertDialogClickListener(0))
            .show()
    }

    /**
     * Runs only on API level 31 (S) and later.
     */
    private fun setupBluetoothScanPermission() {
        //Android S require new bluetooth permissions that is why it necessary to ask for it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!kotlinx.coroutines.internal.l_2.f(requireContext(), Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
                kotlinx.coroutines.internal.l_2.l(this, "Bluetooth is required for connection with badge printers.", 569, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            }
        }
    }

    /**
     * Both the adapter and the layout manager must be set first, or an IllegalStateException is
     * thrown.
     */
    private fun setupPaginator() {
        val recyclerView = findCachedView<RecyclerView>(R.id.check_in_recycler_view)!!
        if (recyclerView.adapter == null) {
            throw IllegalStateException("Adapter needs to be set!")
        }

        if (recyclerView.layoutManager == null) {
            throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
        }
        val itemsBeforeLoadingStarts = LoadingItemSpanLookup(recyclerView.layoutManager)
        // With a threshold of 5, Paginate calls onLoadMore once the user scrolls to within five
        // items of the end, and shows a loading row at the bottom.
        paginator = Paginate.with(recyclerView, this).setLoadingTriggerThreshold(5).addLoadingListItem(true)
            .setLoadingListItemSpanSizeLookup(itemsBeforeLoadingStarts).build()
        // The loading row's shimmer follows paginationIndicatorLiveData for as long as the view
        // lives.
        paginator?.run {
            LoadingScreenObserver(
                lifecycleOwner = this@CheckInFragment.viewLifecycleOwner,
                loadingScreenController = ShimmerVisibility(this),
                loadingScreenLiveData = viewModel.paginationIndicatorLiveData
            )
        }
    }

    /**
     * Calls that arrive while a request is already in flight are dropped, not queued.
     */
    override fun onLoadMore() {
        if (!loadingInProgress) {
            loadingInProgress = true
            viewModel.loadUserPage(userId = userPageToken, isSearch = false)
        }
    }

    override fun isLoading(): Boolean = loadingInProgress

    override fun hasLoadedAllItems(): Boolean = hasMorePages

    /**
     * getOrPut does not store a null result, so an id that is not found is looked up again on the
     * next call; as? T gives null when the found view is not a T.
     */
    fun <T : View?> Fragment.findCachedView(id: Int): T? =
        viewCache.getOrPut(id) { view?.findViewById<T>(id) } as? T

}
