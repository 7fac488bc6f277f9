/*
 * Provides the screen for writing a new channel post, or editing an existing one when a thread id
 * other than -1 is passed, with an optional image attachment. onAttach injects dependencies and
 * starts analytics. onCreate hands the event, component, channel and thread ids to the thread view
 * model. onViewCreated applies the event colours, streams debounced text to the view model, wires
 * the buttons and requests the user and, when editing, the thread. The view model answers through
 * LiveData observers that are registered the first time threadViewModel is read; these drive the
 * avatar, the attachment preview, errors, the loaded text and send-button validation. Picked
 * images pass through onActivityResult, CameraActivity and the shared cameraCache before upload.
 */
package com.quaderel.app.ui.event.bralavo.post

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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.LruCache
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.editprofile2.AddPhotoOptionsListener

import app.analytics2.ScreenOnTimeRecorder

import photoviewer.FragmentBackCallback

import app.bralavo.ui.PostThreadClickListener

import androidx.core.content.ContextCompat as ContextColorCompat

import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import common.UnsavedChangesClickListener

import dialog.AlertDialogBuilder

import com.google.android.material.button.MaterialButton
import app.networkstate.ErrorMessage
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.camera.CameraActivity
import app.bralavo.state.AttachmentUploaded
import app.bralavo.state.BralaVoState
import app.bralavo.state.MyProfileLoaded
import app.bralavo.state.Resumed
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.velvelix.BralaVoThreadDomainModel
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText

import app.navigation.actions.ActionGlobalBralavoFragment

import app.injection2.ViewModelFactory

import ui.viewmodel.factory.AlertDialogClickListener

import livedata.observeChanges

import app.ui.loading.ProgressBarController

import app.navigation.bralavo.BralaVoThreadFragmentArgs

import app.ui.layout.LayoutReadyListener

import app.navigation.actions.ActionGlobalUserProfileFragment

import app.analytics.events.AnalyticsEventLogger

import app.event.url.ComponentUrls

import support.textChanges

import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showKeyboard
import com.quaderel.app.util.url.getUriPath

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Its AddPhotoOptionsListener callbacks form a two-step image flow. A system picker result goes to
 * CameraActivity, and the bitmap that activity leaves in cameraCache is uploaded.
 */
class PostBralaVoThreadFragment : Fragment(), AddPhotoOptionsListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This fragment only reads the cache, under the key "camera_result", and casts the value to
     * Bitmap. A missing entry is reported as an error rather than treated as "no photo".
     */
    @Inject
    lateinit var cameraCache: LruCache<String, Any>

    /**
     * args.threadId of -1 means a new post. Any other value switches the title and loads that
     * thread for editing.
     */
    val args by navArgs<BralaVoThreadFragmentArgs>()
    @JvmField
    var attachment: AttachmentDomainModel? = null
    /**
     * Assigned in onViewCreated and read again by onThreadValidationUpdate. It must be set before
     * any validation result arrives, or the lateinit access throws.
     */
    private lateinit var eventColors: EventColorsDomainModel
    private val loadingScreen by lazy { ProgressBarController(this) }
    /**
     * The first read, in onCreate, creates the view model and registers four observers with the
     * fragment itself as owner, not viewLifecycleOwner. They are therefore registered once per
     * fragment instance and outlive a recreated view.
     */
    val threadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(BralaVoThreadViewModel::class.java)
            .apply {
                stateLiveData.observeChanges(
                    this@PostBralaVoThreadFragment,
                    ::updatePostBralaVoThreadFragmentState
                )
                networkLiveData.observeChanges(this@PostBralaVoThreadFragment, ::updateNetworkState)
                threadLiveData.observeChanges(this@PostBralaVoThreadFragment, ::onThreadUpdate)
                editTextValidationLiveData.observeChanges(
                    this@PostBralaVoThreadFragment,
                    ::onThreadValidationUpdate
                )
            }
    }
    /**
     * Scoped to the hosting activity, so the event colours come from state shared with that
     * activity. activity!! throws if this is read while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Returns null instead of throwing when the view has not been created or has been destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // The two request codes tell the two results apart in onActivityResult. Cancelled or
        // failed results match neither branch and are ignored.
        private const val PHOTO_LIBRARY_REQUEST_CODE = 42
        private const val CAMERA_REQUEST_CODE = 8421
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_LIBRARY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A picker result without a URI is dropped silently. Otherwise the URI is forwarded to
            // onPhotoSelected, which launches CameraActivity.
            data?.data?.let { onPhotoSelected(it) }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // CameraActivity's result carries no bitmap in the Intent, so the image is read from
            // the injected cache. A null entry shows the server-unavailable message in a red
            // snackbar, and nothing is uploaded.
            val bitmap = cameraCache.get("camera_result") as Bitmap?
            if (bitmap != null) {
                threadViewModel.uploadAttachment(bitmap)
            } else {
                val message = getString(R.string.error_server_unavailable)
                showSnackbarFromFragment(
                    message = message,
                    colorResId = R.color.snackbar_red_background_color
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before args is read. The analytics calls below
        // need the navigation arguments to be present at attach time.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(
            ViewTag.BralaVoNewThreadViewTag,
            args.component.id,
            args.channelId.toString()
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.BralaVoNewThreadViewTag,
            args.component.id,
            args.channelId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These ids must be set before getCurrentUserData, getThread or uploads are called from
        // later lifecycle steps, because those calls take no ids of their own.
        threadViewModel.setBralaVoThreadParameters(
            args.component.eventId,
            args.component.id,
            args.channelId,
            args.threadId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_post_bralavo_thread, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground, including on
        // navigation away.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        // This observer is registered on every resume with the fragment as owner, the previous
        // one removed first. The offline banner therefore tracks connectivity only while the
        // screen is in front.
        threadViewModel.connectionLiveData.removeObservers(this)
        threadViewModel.connectionLiveData.observeChanges(this, ::onConnectionStatusChange)
    }

    private fun onConnectionStatusChange(isOnline: Boolean?) {
        // A null connection status leaves the banner unchanged.
        if (isOnline != null) {
            if (isOnline) {
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CoordinatorLayout>(R.id.post_thread_root_coordinator_layout)
            .let { applyInsetsListener(it) }
        // Binds the progress overlay to the view model's loading LiveData for the life of this
        // fragment.
        LoadingScreenObserver(this, loadingScreen, threadViewModel.loadingScreenLiveData)

        if (args.threadId != -1) {
            setToolbarTitle(getString(R.string.bralavo_edit_post))
        } else {
            setToolbarTitle(getString(R.string.bralavo_add_post_title))
        }

        //Cancel edit dialog management
        activity?.run {
            // The toolbar belongs to the activity, so the exit button is rebound here to
            // handleExit on this fragment. That gives the exit button the same unsaved-changes
            // check as leaving by other means.
            findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnExitClickListener {
                handleExit(this@PostBralaVoThreadFragment)
            }
        }

        // Throws if no event colours are loaded. Color.parseColor also throws
        // IllegalArgumentException on a malformed colour string.
        eventColors = mainViewModel.getEventColors()!!
        val eventPrimaryColor = Color.parseColor(eventColors.primaryColor)
        // The secondary colour serves as the text and icon colour drawn on top of the primary
        // colour.
        val eventOnPrimaryColor = Color.parseColor(eventColors.secondaryColor)

        requireView().findViewById<MaterialEditText>(R.id.post_thread_edit_text).run {
            setPrimaryColor(eventPrimaryColor)
        }
        requireView().findViewById<MaterialButton>(R.id.post_thread_send_button).run {
            backgroundTintList = ColorStateList.valueOf(eventPrimaryColor)
            setTextColor(eventOnPrimaryColor)
        }
        requireView().findViewById<MaterialButton>(R.id.post_thread_attachment_button).run {
            backgroundTintList = ColorStateList.valueOf(eventPrimaryColor)
        }
        requireView().findViewById<ImageView>(R.id.post_thread_attachment_button_icon_image_view).run {
            imageTintList = ColorStateList.valueOf(eventOnPrimaryColor)
        }

        // Each text change waits 500 ms for quiet before being sent on. For example, typing "hi"
        // within 100 ms produces one value, "hi", about half a second after the last key. The
        // current text is then passed to the view model, which answers through
        // editTextValidationLiveData.
        requireView().findViewById<MaterialEditText>(R.id.post_thread_edit_text)
            .textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .map<CharSequence> { it.view.text.toString() }
            .let { threadViewModel.observeFields(it) }

        requireView().findViewById<TextView>(R.id.post_thread_date_text_view).run {
            // A new or edited post is always shown with the "now" label rather than a real
            // timestamp.
            text = resources.getString(R.string.time_now_uppercase)
        }
        // The number selects which action the shared listener performs
        requireView().findViewById<MaterialButton>(R.id.post_thread_attachment_button)
            .setOnClickListener(PostThreadClickListener(this, 0))
        requireView().findViewById<FrameLayout>(R.id.post_thread_remove_attachment_button)
            .setOnClickListener(PostThreadClickListener(this, 1))
        requireView().findViewById<MaterialButton>(R.id.post_thread_send_button)
            .setOnClickListener(PostThreadClickListener(this, 2))
        requireView().findViewById<MaterialEditText>(R.id.post_thread_edit_text).run {
            // Focus and keyboard are requested immediately so the user can type without tapping
            // the field.
            requestFocus()
            showKeyboard()
        }

        // The back callback is tied to this fragment's view lifecycle, so it is removed automatically
        // when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 1))

        // The answer arrives as MyProfileLoaded and fills the avatar.
        threadViewModel.getCurrentUserData()

        if (args.threadId != -1) {
            // Only when editing: the loaded thread comes back through threadLiveData and fills the
            // text field in onThreadUpdate.
            threadViewModel.getThread()
        }
    }

    override fun onPhotoSelected(uri: Uri?) {
        // Passes the picked URI to CameraActivity as the Intent data, and a null URI is passed on
        // unchanged. The resulting bitmap is collected in onActivityResult under
        // CAMERA_REQUEST_CODE.
        startActivityForResult(
            android.content.Intent(context, CameraActivity::class.java).apply {
                data = uri
            },
            CAMERA_REQUEST_CODE
        )
    }

    override fun onTakePhotoSelected() {
        // Builds a GET_CONTENT request for any image MIME type, wrapped in a chooser. The chosen
        // content URI returns under PHOTO_LIBRARY_REQUEST_CODE.
        var intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, resources.getString(R.string.select_picture)),
            PHOTO_LIBRARY_REQUEST_CODE
        )
    }

    override fun onChooseFromGallery() {
        // Drops the current attachment and hides its preview. Because the frame is hidden,
        // handleExit no longer counts the attachment as an unsaved change.
        attachment = null
        requireView().findViewById<ImageView>(R.id.post_thread_attachment_image_view).run {
            setImageDrawable(null)
        }
        requireView().findViewById<FrameLayout>(R.id.post_thread_attachment_frame_layout).hide()
    }

    private fun updatePostBralaVoThreadFragmentState(state: BralaVoState) {
        // States other than the three handled here fall through and are ignored.
        when (state) {
            is MyProfileLoaded -> {
                val user = state.user

                requireView().findViewById<PersonView>(R.id.post_thread_avatar_layout).run {
                    // The avatar click captures this user's id, so it always opens the profile of
                    // the loaded user.
                    bindUser(user, false, false)
                    setOnAvatarClickListener {
                        navigateSafelyFromFragment(
                            ActionGlobalUserProfileFragment(user.id, null, false)
                        )
                    }
                }
            }
            is AttachmentUploaded -> {
                val newAttachment = state.attachment
                // The field is overwritten even with null, but a null attachment leaves the
                // preview frame untouched.
                attachment = newAttachment
                newAttachment?.run {
                    // A new global layout listener is added on each upload, so the preview is laid
                    // out once the frame has been measured.
                    requireView().findViewById<FrameLayout>(R.id.post_thread_attachment_frame_layout)
                        .also { frameLayout ->
                            frameLayout.viewTreeObserver.addOnGlobalLayoutListener(
                                LayoutReadyListener(
                                    frameLayout,
                                    newAttachment,
                                    this@PostBralaVoThreadFragment,
                                    5
                                )
                            )
                        }
                    requireView().findViewById<FrameLayout>(R.id.post_thread_attachment_frame_layout)
                        .show()
                }
            }
            is Resumed -> {
                // Resumed is treated as a completed post. The app navigates to the channel's feed
                // and pops the existing bralaVoFragment inclusively, so back does not return to
                // the stale feed or to this form.
                val direction = ActionGlobalBralavoFragment(
                    args.component,
                    ComponentUrls.buildBralaVoUrl(
                        args.component.eventId,
                        args.component.id,
                        args.channelId,
                        null,
                        true
                    ).getUriPath()
                )
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.bralaVoFragment, true)
                    .build()
                // The navOptions carry the popUpTo rule that the comment above explains.
                navigateSafelyFromFragment(direction, navOptions = navOptions)
            }
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // The three known cases show a modal dialog. Every other NetworkUIModel is handed to
        // showFragmentError.
        when (state) {
            is NoInternet -> {
                val message = resources.getString(R.string.connection_offline_text)
                showErrorDialog(message)
            }
            is ServerUnavailable -> {
                val message = resources.getString(R.string.error_server_unavailable)
                showErrorDialog(message)
            }
            is ErrorMessage -> showErrorDialog(state.message)
            else -> showFragmentError(state)
        }
    }

    private fun onThreadUpdate(thread: BralaVoThreadDomainModel?) {
        // A null thread or message changes nothing. Otherwise the field is cleared and refilled
        // with the stored message, which also passes through the debounced text stream set up in
        // onViewCreated.
        thread?.message?.let {
            requireView().findViewById<MaterialEditText>(R.id.post_thread_edit_text).run {
                setText("")
                append(it)
            }
        }
    }

    private fun onThreadValidationUpdate(validField: Boolean?) {
        // A null value throws here. True enables the button in the event colours, and false
        // disables it with the disabled colour and white text.
        if (validField!!) {
            requireView().findViewById<MaterialButton>(R.id.post_thread_send_button).run {
                isEnabled = true
                backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
                setTextColor(Color.parseColor(eventColors.secondaryColor))
            }
        } else {
            requireView().findViewById<MaterialButton>(R.id.post_thread_send_button).run {
                isEnabled = false
                backgroundTintList =
                    ColorStateList.valueOf(ContextColorCompat.getColor(context, R.color.disabled_button_color))
                setTextColor(ContextColorCompat.getColor(context, R.color.white_100))
            }
        }
    }

    fun showErrorDialog(message: String) {
        // A single-button dialog. Pressing accept runs AlertDialogClickListener, and the screen
        // stays where it is.
        AlertDialogBuilder(requireContext()).apply {
            setMessage(message)
            setPositiveButton(R.string.accept_capital_letters, AlertDialogClickListener(5))
            show()
        }
    }

    /**
     * The fragment arrives as a parameter, and all views and strings are read through it. The
     * toolbar listener passes this same instance.
     */
    fun handleExit(context: PostBralaVoThreadFragment) {
        // The post counts as having unsaved changes if the text has any non-whitespace character
        // or the attachment frame is visible. Text of only spaces, such as "   ", does not count.
        val hasForgotChanges = context.requireView()
            .findViewById<MaterialEditText>(R.id.post_thread_edit_text).text.toString()
            .isNotBlank() || context.requireView()
            .findViewById<FrameLayout>(R.id.post_thread_attachment_frame_layout).visibility == View.VISIBLE

        if (hasForgotChanges) {
            // Asks for confirmation. Accept goes through UnsavedChangesClickListener, and cancel
            // goes through AlertDialogClickListener, which closes the dialog.
            AlertDialogBuilder(context.requireContext()).apply {
                setMessage(context.getString(R.string.unsaved_changes_message))
                setPositiveButton(
                    R.string.accept_capital_letters,
                    UnsavedChangesClickListener(context, 1)
                )
                setNegativeButton(R.string.cancel_capital_letters, AlertDialogClickListener(6))
                show()
            }
        } else {
            // With nothing to lose, the screen leaves at once without a prompt.
            context.findNavController().navigateUp()
        }
    }
}
