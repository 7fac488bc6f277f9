/*
 * Runs a one-time screen setup on the first layout pass in which an observed view has a usable
 * size, or, for type 0, tracks soft keyboard visibility on every layout pass. A host registers the
 * listener on a view tree observer. onGlobalLayout switches on type, casts view, source and
 * reference to the classes that branch expects, and unregisters the listener once the size test
 * passes. Most branches start an image request sized from the measured width, each with its own
 * callback; others bind a paginated thread list, load a ticket image from a File, pick a header
 * photo or placeholder, or refresh an empty-state placeholder. The handled flag is the only shared
 * state: a one-shot guard for the sized branches, and the last seen keyboard state for type 0.
 */
package app.ui.layout

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ticket.TicketDialogCallback
import app.ui.banner.BannerImageCallback
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment
import com.quaderel.app.ui.event.bralavo.BralaVoFragment
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment
import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment
import com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import app.ui.loading.ShimmerVisibility
import app.ui.onboarding.ImageLoadCallback
import spanlookup.LoadingItemSpanLookup
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import banners.BannerDomainModel
import syveno.PelraVanMeetingHolder
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import joinevent.PostponedTransitionListener
import com.paginate.Paginate
import pagination.PaginatorDefaults
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.a0_2
import common.FeedWallItemAction
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import java.io.File

/**
 * One-shot layout listener; [type] selects which screen setup runs once the observed view is measured.
 */
class LayoutReadyListener : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * For type 0 this holds the keyboard state from the previous layout pass, so the app bar
     * changes only on a transition. For every other type it becomes true on the first run so setup
     * is not repeated. It starts false, so type 0 takes no action on a first pass that finds the
     * keyboard hidden.
     */
    @JvmField
    var handled: Boolean = false
    /**
     * Chosen by the caller. Values 0 to 16 pick a branch, and any other value falls to the
     * placeholder refresh in the else branch. The value must match the classes passed as view,
     * source and reference, or the casts in onGlobalLayout throw ClassCastException.
     */
    @JvmField
    val type: Int
    /**
     * Declared as Any because type 0 stores a Rect here and reuses it as the output of every
     * visible-frame query. All other branches cast it to the View whose measured size gates setup.
     */
    @JvmField
    val view: Any?
    @JvmField
    val source: Any?
    @JvmField
    val reference: Any?

    constructor(view: View, source: Any?, reference: Any?, type: Int)
    {
        // Used for every type except keyboard tracking. Passing type 0 through this constructor
        // stores a View where branch 0 expects a Rect, so the cast in that branch would fail.
        this.type = type
        this.view = view
        this.source = source
        this.reference = reference
    }

    /**
     * Keyboard-tracking setup: type is fixed at 0, the coordinator layout goes in source, the
     * meeting holder in reference, and a fresh Rect in view.
     */
    constructor(coordinatorLayout: CoordinatorLayout, bmMeetingHolder: PelraVanMeetingHolder)
    {
        this.type = 0
        this.source = coordinatorLayout
        this.reference = bmMeetingHolder
        // One Rect per listener is overwritten by each getWindowVisibleDisplayFrame call, so no
        // new Rect is made on each layout pass.
        this.view = Rect()
    }

    /**
     * Called by the view tree observer after each layout pass while the listener is registered.
     * Branches other than 0 do nothing until their size test passes, which leaves the listener
     * registered for the next pass. Once the test passes they unregister first and then run setup
     * under the handled guard.
     */
    override fun onGlobalLayout() {
        when(type) {
            // This branch never unregisters, so it runs on every layout pass for as long as the
            // caller keeps it attached.
            0 -> {
                // Keyboard is treated as shown when the visible frame is more than a quarter shorter than the root view
                val coordinatorLayout = source as CoordinatorLayout
                // Worked example: a root height of 2000 gives a threshold of 500. A visible frame
                // from top 0 to bottom 1400 leaves 600 hidden, which is above 500, so the keyboard
                // counts as shown. A frame 1900 tall leaves 100 and counts as hidden.
                val i1: Int = coordinatorLayout.rootView.height / 4
                val view1 = view as Rect
                coordinatorLayout.getWindowVisibleDisplayFrame(view1)
                val keyboardVisible = coordinatorLayout.rootView.height - (view1.bottom - view1.top) > i1
                // Acting only when the new state differs from the stored one stops repeated layout
                // passes from collapsing or expanding the app bar again.
                if (keyboardVisible != handled) {
                    handled = keyboardVisible
                    val pelraVanMeetingFragment = (reference as PelraVanMeetingHolder).fragment
                    if (keyboardVisible) {
                        // While the keyboard is shown, the collapsing toolbar gets scroll flags 5
                        // and the app bar collapses with animation. The else branch restores flags
                        // 0 and expands the app bar again.
                        val collapsingToolbarLayout = pelraVanMeetingFragment.findCachedViewById(R.id.bm_meeting_collapsing_toolbar_layout) as CollapsingToolbarLayout
                        val appBarLayoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                        appBarLayoutParams.scrollFlags = 5
                        // Assigning the params back through setLayoutParams requests a new layout,
                        // so the changed scroll flags are picked up; changing the params object
                        // alone does not trigger that.
                        collapsingToolbarLayout.layoutParams = appBarLayoutParams
                        (pelraVanMeetingFragment.findCachedViewById(R.id.bm_meeting_app_bar_layout) as AppBarLayout).setExpanded(false, true)
                    } else {
                        val collapsingToolbarLayout = pelraVanMeetingFragment.findCachedViewById(R.id.bm_meeting_collapsing_toolbar_layout) as CollapsingToolbarLayout
                        val appBarLayoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                        appBarLayoutParams.scrollFlags = 0
                        collapsingToolbarLayout.layoutParams = appBarLayoutParams
                        (pelraVanMeetingFragment.findCachedViewById(R.id.bm_meeting_app_bar_layout) as AppBarLayout).setExpanded(true, true)
                    }
                }
            }
            // Waits only for a non-zero measured width; the height may still be 0.
            1 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        // source must be a BannerDomainModel, and its image.url is what the
                        // request is created from.
                        val banner = source as BannerDomainModel
                        val picos = picasso.f(banner.image.url)
                        picos.c = true
                        val width = imageView.measuredWidth
                        // The height passed next to the measured width is 0. For example, a view
                        // 1080 pixels wide gives the pair (1080, 0).
                        val height = 0
                        picos.b.a(width, height)
                        // In Picasso's NetworkPolicy enum, OFFLINE stands for serving from the
                        // disk cache without using the network. It is handed to the request before
                        // the target is set.
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val bannerActivity = reference as BannerActivity
                        val bannerImageCallback = BannerImageCallback(bannerActivity, banner, 1)
                        // The target is banner_image_view, looked up on the activity rather than
                        // taken from view2, so the observed view is expected to be that same image
                        // view. BannerImageCallback receives the activity, the banner and 1.
                        picos.e(bannerActivity.findCachedViewById(R.id.banner_image_view) as ImageView, bannerImageCallback)
                    }
                }
            }
            // Same shape as type 1, but for an AttachmentDomainModel. It leaves picos.c unset and
            // hands over the network policy before the size.
            2 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val bookingOnBoardingDialogFragment = reference as BookingOnBoardingDialogFragment
                        // ImageLoadCallback gets the dialog, the attachment, the observed
                        // ImageView and a per-screen number. The target below is
                        // booking_logo_image_view, looked up on the dialog.
                        val imageLoadCallback = ImageLoadCallback(bookingOnBoardingDialogFragment, attachment, imageView, 0)
                        picos.e(bookingOnBoardingDialogFragment.findCachedViewById(R.id.booking_logo_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Same flow as type 2. Only the dialog class cast from reference, the target view id
            // and the number 1 given to ImageLoadCallback differ.
            3 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val pelraVanOnBoardingDialogFragment = reference as PelraVanOnBoardingDialogFragment
                        val imageLoadCallback = ImageLoadCallback(pelraVanOnBoardingDialogFragment, attachment, imageView, 1)
                        picos.e(pelraVanOnBoardingDialogFragment.findCachedViewById(R.id.business_matching_logo_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Unlike most image branches, this one requires both measured width and height to be
            // non-zero before binding the thread list.
            4 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0 && view2.measuredHeight > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val bralaVoFragment = source as BralaVoFragment
                        // The adapter is created once with the measured width and kept on the
                        // fragment. A later run reuses it, so its width stays the one measured the
                        // first time.
                        if (bralaVoFragment._recyclerAdapter == null) {
                            bralaVoFragment._recyclerAdapter = BralaVoThreadsRecyclerAdapter(bralaVoFragment, view2.measuredWidth)
                        }
                        // reference must be the RecyclerView that receives the adapter.
                        val recyclerView = reference as RecyclerView
                        recyclerView.adapter = bralaVoFragment._recyclerAdapter
                        // While the first channel selection is still pending, channels are
                        // observed and loaded from scratch with false. Otherwise the cached
                        // LiveData values are replayed below.
                        if (bralaVoFragment.initialSelectionPending.get()) {
                            bralaVoFragment.getBralaVoViewModel().observeBralaVoChannels()
                            bralaVoFragment.getBralaVoViewModel().loadBralaVoChannels(false)
                        } else {
                            // Cached channels rebuild the spinner only when the list is non-empty.
                            // A null value or an empty list leaves the spinner untouched.
                            bralaVoFragment.getBralaVoViewModel().channelsLiveData.value?.let { bralaVoChannels ->
                                if (bralaVoChannels.isNotEmpty()) {
                                    bralaVoFragment.setupChannelSpinner(bralaVoChannels, false)
                                }
                            }
                            // Threads are handled only once their LiveData exists. A null or empty
                            // cached list triggers a fetch for the selected channel position,
                            // while a non-empty one goes straight to the adapter with no request.
                            if (bralaVoFragment.getBralaVoViewModel().isThreadsLiveDataInitialized()) {
                                val threadsLiveDataValue = bralaVoFragment.getBralaVoViewModel().threadsLiveData.value
                                if (threadsLiveDataValue == null || threadsLiveDataValue.isEmpty()) {
                                    bralaVoFragment.getBralaVoViewModel().getThreadsFromChannel(bralaVoFragment.getBralaVoViewModel().currentlySelectedChannelPosition)
                                } else {
                                    bralaVoFragment._recyclerAdapter?.submitList(threadsLiveDataValue)
                                }
                            }
                        }
                        // The postponed enter transition starts only after the adapter has been
                        // attached and the cached data replayed.
                        bralaVoFragment.startPostponedEnterTransition()
                        val appBarLayout = bralaVoFragment.findCachedViewById(R.id.bralavo_app_bar_layout) as AppBarLayout
                        appBarLayout.setExpanded(true, true)
                        // Any paginator left in eventTracker from an earlier setup is unbound
                        // before this branch replaces it at the end.
                        val eventTracker = bralaVoFragment.eventTracker
                        eventTracker?.unbind()
                        val shimmerRecyclerView = bralaVoFragment.findCachedViewById(R.id.bralavo_recycler_view) as RecyclerView
                        // Pagination requires bralavo_recycler_view to already have an adapter
                        // and a layout manager. If either is missing, setup stops here with
                        // IllegalStateException.
                        if (shimmerRecyclerView.adapter == null) {
                            throw IllegalStateException("Adapter needs to be set!")
                        }
                        val manager = shimmerRecyclerView.layoutManager
                            ?: throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
                        // The layout manager is wrapped in LoadingItemSpanLookup, which becomes
                        // the span size lookup for the loading row.
                        val managerWrapper = LoadingItemSpanLookup(manager)
                        // Paging uses the fragment as its callbacks, a trigger threshold of 5
                        // items, a loading row built by the default creator, and the wrapped span
                        // lookup.
                        val paginator = Paginate.with(shimmerRecyclerView, bralaVoFragment)
                            .setLoadingTriggerThreshold(5)
                            .addLoadingListItem(true)
                            .setLoadingListItemCreator(PaginatorDefaults.DEFAULT_LOADING_ITEM_CREATOR)
                            .setLoadingListItemSpanSizeLookup(managerWrapper)
                            .build()
                        // The new paginator is stored in eventTracker so that the next setup can
                        // unbind it.
                        bralaVoFragment.eventTracker = paginator
                        val shimmersVisibility = ShimmerVisibility(paginator)
                        // The observer is built from the fragment, a ShimmerVisibility wrapping
                        // the paginator, and paginationLoadingLiveData. Its result is not kept in
                        // this class.
                        LoadingScreenObserver(bralaVoFragment, shimmersVisibility, bralaVoFragment.getBralaVoViewModel().paginationLoadingLiveData)
                    }
                }
            }
            // The observed view only decides when this runs. The width comes from
            // post_thread_attachment_image_view's current width rather than its measured width,
            // and no network policy or callback is set.
            5 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0 && view2.measuredHeight > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val picos2 = a0_2.d().f((source as AttachmentDomainModel).url)
                        val postBralaVoThreadFragment = reference as PostBralaVoThreadFragment
                        val width2 = (postBralaVoThreadFragment.findCachedViewById(R.id.post_thread_attachment_image_view) as ImageView).width
                        // The attachment view's width is paired with a height of 0, as in the
                        // other URL branches.
                        picos2.b.a(width2, 0)
                        picos2.e(postBralaVoThreadFragment.findCachedViewById(R.id.post_thread_attachment_image_view) as ImageView, null)
                    }
                }
            }
            // Like type 1, but the URL arrives as a nullable String in source, and the target is
            // the observed ImageView itself.
            6 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val imageUrl = source as String?
                        val picos = picasso.f(imageUrl)
                        picos.c = true
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        // ImageLoadCallback receives the URL string here instead of an attachment,
                        // together with the EventInfoFragment taken from reference.
                        val imageLoadCallback = ImageLoadCallback(reference as EventInfoFragment, imageUrl, imageView, 4)
                        picos.e(imageView, imageLoadCallback)
                    }
                }
            }
            // Same flow as type 2, with TelvaRenOnBoardingDialogFragment as reference,
            // nasz_sklep_logo_image_view as the target and 5 given to ImageLoadCallback.
            7 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val telvaRenOnBoardingDialogFragment = reference as TelvaRenOnBoardingDialogFragment
                        val imageLoadCallback = ImageLoadCallback(telvaRenOnBoardingDialogFragment, attachment, imageView, 5)
                        picos.e(telvaRenOnBoardingDialogFragment.findCachedViewById(R.id.nasz_sklep_logo_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Same flow as type 2, with PrivaRioOnBoardingDialogFragment as reference,
            // photo_booth_onboarding_image_view as the target and 6 given to ImageLoadCallback.
            8 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val privaRioOnBoardingDialogFragment = reference as PrivaRioOnBoardingDialogFragment
                        val imageLoadCallback = ImageLoadCallback(privaRioOnBoardingDialogFragment, attachment, imageView, 6)
                        picos.e(privaRioOnBoardingDialogFragment.findCachedViewById(R.id.photo_booth_onboarding_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Same flow as type 2, with PelbeNorOnBoardingDialogFragment as reference,
            // targi_specjal_logo_image_view as the target and 8 given to ImageLoadCallback.
            9 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val pelbeNorOnBoardingDialogFragment = reference as PelbeNorOnBoardingDialogFragment
                        val imageLoadCallback = ImageLoadCallback(pelbeNorOnBoardingDialogFragment, attachment, imageView, 8)
                        picos.e(pelbeNorOnBoardingDialogFragment.findCachedViewById(R.id.targi_specjal_logo_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Takes a String URL like type 6, but leaves picos.c unset and targets
            // taxi_logo_image_view on the ObvoNorDialogFragment held in reference.
            10 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val imageUrl = source as String?
                        val picos = picasso.f(imageUrl)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val obvoNorDialogFragment = reference as ObvoNorDialogFragment
                        val imageLoadCallback = ImageLoadCallback(obvoNorDialogFragment, imageUrl, imageView, 9)
                        picos.e(obvoNorDialogFragment.findCachedViewById(R.id.taxi_logo_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // source is a nullable File, passed to a0_2.d().e instead of a URL, and reference must
            // be a TicketDialog.
            11 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0 && view2.measuredHeight > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val scrollView = view2 as NestedScrollView
                        val creator = a0_2.d().e(source as File?)
                        // Square resize to the scroll view's width, scaled down only
                        val width = scrollView.measuredWidth
                        // Both sides use measuredWidth, so a scroll view 900 pixels wide gives a
                        // 900 by 900 pair whatever its height.
                        val height = scrollView.measuredWidth
                        val builder = creator.b
                        builder.a(width, height)
                        builder.e = true
                        // The guard throws IllegalStateException when builder.d and builder.c are
                        // both still 0 after the size call, so builder.f is set only if that check
                        // passes.
                        if (builder.d == 0 && builder.c == 0) {
                            throw IllegalStateException("onlyScaleDown can not be applied without resize")
                        }
                        builder.f = true
                        val ticketDialogFragment = reference as TicketDialog
                        // TicketDialogCallback gets the dialog and 1. The target is
                        // dialog_ticket_qr_image_view, not the scroll view being observed.
                        val ticketDialogCallback = TicketDialogCallback(ticketDialogFragment, 1)
                        creator.e(ticketDialogFragment.findCachedViewById(R.id.dialog_ticket_qr_image_view) as ImageView, ticketDialogCallback)
                    }
                }
            }
            // Same flow as type 2, with TreasureHuntOnboardingDialog as reference,
            // treasure_onboarding_image_view as the target and 10 given to ImageLoadCallback.
            12 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val treasureHuntOnboardingDialog = reference as TreasureHuntOnboardingDialog
                        val imageLoadCallback = ImageLoadCallback(treasureHuntOnboardingDialog, attachment, imageView, 10)
                        picos.e(treasureHuntOnboardingDialog.findCachedViewById(R.id.treasure_onboarding_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Same flow as type 2, with TreasureHuntPrizesDialog as reference,
            // treasure_prizes_logo_image_view as the target and 11 given to ImageLoadCallback.
            13 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val treasureHuntPrizesDialog = reference as TreasureHuntPrizesDialog
                        val imageLoadCallback = ImageLoadCallback(treasureHuntPrizesDialog, attachment, imageView, 11)
                        picos.e(treasureHuntPrizesDialog.findCachedViewById(R.id.treasure_prizes_logo_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Same flow as type 2, with VenueDetailsDialogFragment as reference,
            // venue_details_header_image_view as the target and 12 given to ImageLoadCallback.
            14 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val imageView = view2 as ImageView
                        val picasso = a0_2.d()
                        val attachment = source as AttachmentDomainModel
                        val picos = picasso.f(attachment.url)
                        val networkPolicy = NetworkPolicy.OFFLINE
                        picos.f(networkPolicy)
                        val width = imageView.measuredWidth
                        val height = 0
                        picos.b.a(width, height)
                        val venueDetailsDialogFragment = reference as VenueDetailsDialogFragment
                        val imageLoadCallback = ImageLoadCallback(venueDetailsDialogFragment, attachment, imageView, 12)
                        picos.e(venueDetailsDialogFragment.findCachedViewById(R.id.venue_details_header_image_view) as ImageView, imageLoadCallback)
                    }
                }
            }
            // Here source is the JoinEventActivity and reference the EventDomainModel. The header
            // photo URL comes from the event's banner attachment.
            15 -> {
                val view2 = view as View
                if (view2.measuredWidth > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val joinEventActivity = source as JoinEventActivity
                        val photoUrl = (reference as EventDomainModel).bannerAttachment?.url
                        val joinEventHeaderPhotoImageView = joinEventActivity.findCachedViewById(R.id.event_info_header_image_view) as ImageView
                        // A missing attachment, a null URL and an empty string all take the
                        // placeholder path.
                        if (photoUrl == null || photoUrl.isEmpty()) {
                            // The activity is marked with attachmentSkipped before the placeholder
                            // path continues, recording that no remote photo is requested.
                            joinEventActivity.attachmentSkipped = true
                            // A PostponedTransitionListener with 2 is registered on the header
                            // view before the placeholder drawable is set on it.
                            val listener = PostponedTransitionListener(joinEventHeaderPhotoImageView, joinEventActivity, 2)
                            joinEventHeaderPhotoImageView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                            joinEventHeaderPhotoImageView.setImageResource(R.drawable.placeholder_photo_triangles)
                        } else {
                            val picasso3 = a0_2.d()
                            val picos3 = picasso3.f(photoUrl)
                            // placeholder_photo_triangles is passed to picos3.b.
                            // FeedWallItemAction with 11, the activity and the header view becomes
                            // the request's callback.
                            picos3.b(R.drawable.placeholder_photo_triangles)
                            picos3.c = true
                            val networkPolicy2 = NetworkPolicy.OFFLINE
                            picos3.f(networkPolicy2)
                            val itemAction = FeedWallItemAction(11, joinEventActivity, joinEventHeaderPhotoImageView)
                            picos3.e(joinEventHeaderPhotoImageView, itemAction)
                        }
                    }
                }
            }
            // Unlike the other image branches, this one waits on height alone. The width is read
            // from event_info_header_image_view, so if that header has not been measured yet the
            // size call receives 0 for both values.
            16 -> {
                val view2 = view as View
                if (view2.measuredHeight > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val picasso = a0_2.d()
                        val picos = picasso.f((source as AttachmentDomainModel).url)
                        val joinEventActivity = reference as JoinEventActivity
                        val width = (joinEventActivity.findCachedViewById(R.id.event_info_header_image_view) as ImageView).measuredWidth
                        picos.b.a(width, 0)
                        // placeholder_photo_triangles is handed to both picos.g and picos.b, and
                        // the request gets no callback.
                        picos.g(R.drawable.placeholder_photo_triangles)
                        picos.b(R.drawable.placeholder_photo_triangles)
                        val eventInfoHeaderImageView = joinEventActivity.findCachedViewById(R.id.event_info_header_image_view) as ImageView
                        picos.e(eventInfoHeaderImageView, null)
                    }
                }
            }
            else -> {
                // Any type outside 0 to 16, negatives included, lands here. source must be an
                // EventHorizontalListLayout and reference an EmptyStatePlaceholder.
                val view2 = view as View
                if (view2.measuredWidth > 0 && view2.measuredHeight > 0) {
                    view2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!handled) {
                        handled = true
                        val eventHorizontalListLayout = source as EventHorizontalListLayout
                        val emptyStatePlaceholder = reference as EmptyStatePlaceholder
                        // The placeholder refresh runs once, after both measured dimensions of the
                        // observed view are non-zero.
                        EventHorizontalListLayout.updatePlaceholder(emptyStatePlaceholder, eventHorizontalListLayout)
                    }
                }
            }
        }
    }
}

/** The view with [id] in a host screen: an activity's window, or a fragment's (or dialog's) view. */
private fun Any.findCachedViewById(id: Int): View? = when (this) {
    is android.app.Activity -> findViewById(id)
    is androidx.fragment.app.DialogFragment -> view?.findViewById(id) ?: dialog?.findViewById(id)
    is androidx.fragment.app.Fragment -> view?.findViewById(id)
    else -> null
}
