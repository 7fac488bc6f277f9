/*
 * Shows one event photo full screen, driven by the event id, component id and photo id from the
 * navigation arguments. onViewCreated wires the fixed buttons and then touches the lazy
 * photoViewModel, which passes those ids to the view model and starts observing its live data. The
 * observers write into views found through viewCache, so they must not start before the view
 * exists. onResume and onPause switch full-screen mode and the bottom navigation on and off, and
 * the popup callbacks forward to the view model's delete and report calls.
 */
package com.quaderel.app.ui.event.privario.details

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.viamedica.R
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.menu.ImageLoadTask
import livedata.observeWith
import photo.details.PhotoDetailsEmpty
import photo.details.PhotoDetailsError
import photo.details.PhotoDetailsLoading
import photo.details.PhotoFragmentArgs
import photo.details.PhotoOptionsClickListener
import photo.details.PhotoOptionsPopupListener
import fb.PrivaRioPopupListener
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.navigation.actions.ActionGlobalUserProfileFragment

class PhotoFragment : Fragment(), PrivaRioPopupListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set by AndroidSupportInjection.inject in onAttach. Reading either lazy view model before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Maps view ids to looked-up views for the current view hierarchy only. onDestroyView empties
     * it.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Kotlin's getOrPut treats a stored null as absent. A lookup that found nothing, for example
     * while view is null, is retried on the next call instead of staying cached.
     */
    fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById(id) }

    /**
     * The delegate reads the fragment's arguments bundle on first access, so the arguments must be
     * set before onAttach reads them.
     */
    val navArgs: PhotoFragmentArgs by navArgs<PhotoFragmentArgs>()

    /**
     * The lazy block runs once per fragment instance. The parameters are set and the three
     * observers are registered a single time, even though the view may be created again.
     */
    val photoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PhotoViewModel::class.java].apply {
            setPhotoParameters(
                eventId = navArgs.component.eventId,
                componentId = navArgs.component.id,
                photoId = navArgs.photoId
            )
            // Each non-null photo rebinds the name, like counter, image, like indicator, avatar
            // and three click listeners. A null value is ignored, so the previous content stays.
            photoLiveData.observeWith(this@PhotoFragment) { photo ->
                photo?.let {
                    (findCachedView(R.id.photo_user_name_text_view) as TextView).text =
                        "${photo.user.firstName} ${photo.user.lastName}"
                    (findCachedView(R.id.photo_like_counter_text_view) as TextView).text =
                        photo.likesCounter.toString()
                    val touchImageView = findCachedView(R.id.photo_touch_image_view) as TouchImageView
                    val url = photo.imageAttachment.url
                    // With NetworkPolicy.OFFLINE, Picasso serves the image only from its cache.
                    // fit() waits until the view is measured, then centerInside scales the image
                    // to sit within the view's bounds.
                    Picasso.get().load(url)
                        .centerInside()
                        .fit()
                        .noFade()
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(touchImageView, ImageLoadTask(4, touchImageView, url))
                    // Only the filled like image is shown or hidden here. The unfilled one is
                    // never toggled in this class.
                    if (photo.isLiked) (findCachedView(R.id.photo_like_filled_image_view) as ImageView).show()
                    else (findCachedView(R.id.photo_like_filled_image_view) as ImageView).hide()
                    (findCachedView(R.id.photo_avatar_view) as AvatarView).setPersonAvatar(photo.user)
                    (findCachedView(R.id.photo_options_button) as ImageView).setOnClickListener(
                        PhotoOptionsPopupListener(
                            this@PhotoFragment,
                            photo,
                            0
                        )
                    )
                    (findCachedView(R.id.photo_avatar_view) as AvatarView).setOnClickListener(
                        PhotoOptionsPopupListener(
                            this@PhotoFragment,
                            photo,
                            1
                        )
                    )
                    (findCachedView(R.id.photo_user_name_text_view) as TextView).setOnClickListener(
                        PhotoOptionsPopupListener(
                            this@PhotoFragment,
                            photo,
                            2
                        )
                    )
                }
            }
            // The when has no else branch, so any state type not listed has no effect.
            stateLiveData.observeWith(this@PhotoFragment) { state ->
                when (state) {
                    is PhotoDetailsLoading -> findNavController().navigateUp()
                    is PhotoDetailsEmpty -> showSnackbarFromFragment(
                        getString(R.string.photo_booth_report_photo_success),
                        R.color.snackbar_green_background_color
                    )
                    is PhotoDetailsError -> authorizeIgnoringResult(
                        activity as MainActivity,
                        ViewTag.PhotoViewTag
                    )
                }
            }
            // Each network live data value goes straight to showFragmentError.
            networkLiveData.observeWith(this@PhotoFragment) { showFragmentError(it) }
        }
    }

    /**
     * Scoped to the activity, so this MainViewModel instance is shared with the activity.
     * activity!! throws if the fragment is not attached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and before anything reads viewModelFactory or either view
        // model.
        AndroidSupportInjection.inject(this)
        // The time recorder and the screen log use the same key: the view tag, the component id
        // and the photo id as a string.
        ScreenOnTimeRecorder(
            ViewTag.PhotoViewTag,
            navArgs.component.id,
            navArgs.photoId.toString()
        ).start(this)
        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.PhotoViewTag,
            navArgs.component.id,
            navArgs.photoId.toString()
        )

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the container only supplies layout parameters. The
        // fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_photo, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a fragment returning from the back stack would get views from the
        // destroyed hierarchy through findCachedView.
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
        // Reverses onResume. The !! and the cast assume the host is still a MainActivity.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as MainActivity).showBottomNavigation()
    }

    override fun onResume() {
        super.onResume()

        (activity)?.apply {
            // Passing FLAG_FULLSCREEN as both the value and the mask sets only that bit and leaves
            // the other window flags as they are.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            (this as MainActivity).hideBottomNavigation()
            // The safe call skips the collapse when the activity has no main_toolbar view.
            findViewById<MeetingAppBar>(R.id.main_toolbar)?.collapse()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.photo_touch_image_view) as TouchImageView).minZoom = -1f
        (findCachedView(R.id.photo_touch_image_view) as TouchImageView).setMaxZoomRatio(8f)

        (findCachedView(R.id.photo_like_filled_image_view) as ImageView)
            .setOnClickListener(PhotoOptionsClickListener(this@PhotoFragment, 0))

        (findCachedView(R.id.photo_like_unfilled_image_view) as ImageView)
            .setOnClickListener(PhotoOptionsClickListener(this@PhotoFragment, 1))

        (findCachedView(R.id.photo_exit_button) as ImageView)
            .setOnClickListener(PhotoOptionsClickListener(this@PhotoFragment, 2))

        // Touching the lazy view model starts observing its live data
        photoViewModel
    }

    /**
     * Navigation happens only when mainViewModel reports the user as authorized. Otherwise the
     * call does nothing.
     */
    fun openUserProfile(userId: String) {
        if (mainViewModel.getAuthorizationStatus()) {
            navigateSafelyFromFragment(
                ActionGlobalUserProfileFragment(userId, null, false)
            )
        }
    }

    /**
     * Both popup callbacks ignore position and act on the photo whose ids were given to the view
     * model.
     */
    override fun onPopupClosed(position: Int) {
        photoViewModel.deletePhoto()
    }

    override fun onPopupHidden(position: Int) {
        photoViewModel.reportPhoto()
    }
}
