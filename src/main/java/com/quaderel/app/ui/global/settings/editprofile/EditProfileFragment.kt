/*
 * Drives the profile-editing screen. It fills a form from the current user held by
 * EditProfileViewModel and streams debounced name, country and tag text back to that view model.
 * Every state the view model emits becomes a view change in one dispatcher, updateFragmentState.
 * Saving copies the stored user with the form's values and sends it with the chosen tag ids;
 * leaving compares the same copy with the stored user to decide whether to warn. An avatar change
 * goes from a gallery chooser to CameraActivity, then to a bitmap read from the shared
 * cameraCache, then to upload. The activity-scoped MainViewModel supplies theme colours and is
 * asked to refresh the side menu after avatar and profile updates.
 */
package com.quaderel.app.ui.global.settings.editprofile

import dagger.android.support.AndroidSupportInjection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import photoviewer.FragmentBackCallback
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import support.textChanges
import dialog.AlertDialogBuilder
import app.editprofile2.EditProfileClickListener
import app.editprofile2.AddPhotoOptionsListener
import app.editprofile.ProfileTagWithEvent
import app.editprofile2.AvatarRemoved
import app.editprofile2.AvatarUploaded
import app.editprofile2.CountriesList
import app.editprofile2.CountryAutoCompleted
import app.editprofile2.CountryCleared
import app.editprofile2.CountryInvalid
import app.editprofile.EditProfileState as EditProfileUIModel
import app.editprofile2.ProfileLoading
import app.editprofile2.SaveRequested
import app.editprofile2.TagAdded
import app.editprofile2.TagCleared
import app.editprofile2.TagDropdownAdapter
import app.editprofile2.TagInvalid
import app.editprofile2.TagValid
import app.editprofile2.TagsLoaded
import app.editprofile2.UpdateError
import app.editprofile2.UpdateSuccess
import app.editprofile2.UploadingAvatar
import app.view.events.TextViewAfterTextChangeEvent
import kotlinx.android.synthetic.main.fragment_edit_profile.*
import livedata.observeWith
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.navigation.actions.StringNavigationAction
import app.networkstate.NetworkUIModel
import app.networkstate.NotAuthenticated
import app.ui.util3.CircleBitmapCreator
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import java.util.concurrent.TimeUnit

/**
 * onPhotoSelected, onTakePhotoSelected and onChooseFromGallery override AddPhotoOptionsListener
 * and are the photo entry points, alongside the toolbar's save and exit clicks.
 */
class EditProfileFragment : Fragment(), AddPhotoOptionsListener {

    /**
     * Read only in onActivityResult after the camera request returns, where the bitmap is looked
     * up under CACHE_KEY. Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraCache: LruCache<String, Any>

    /**
     * Builds both view models; because it is lateinit, any lazy view-model access before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The first access resolves the fragment-scoped view model and registers every observer at
     * once, with the fragment itself as lifecycle owner; later accesses reuse the instance without
     * registering again. stateLiveData and the five validation streams all feed
     * updateFragmentState, so every state they carry must have a branch there.
     */
    private val _editProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[EditProfileViewModel::class.java].also {
            it.stateLiveData.observeWith(this, this::updateFragmentState)
            it.tagsLiveData.observeWith(this, this::setTagList)
            it.userLiveData.observeWith(this, this::setupFieldsWithUser)
            it.networkLiveData.observeWith(this, this::updateNetworkState)
            it.connectionLiveData.observeWith(this, this::onConnectionStatusChange)
            it.firstNameValidationLiveData.observeWith(this, this::updateFragmentState)
            it.lastNameValidationLiveData.observeWith(this, this::updateFragmentState)
            it.countryValidationLiveData.observeWith(this, this::updateFragmentState)
            it.tagValidationLiveData.observeWith(this, this::updateFragmentState)
            it.validationLiveData.observeWith(this, this::updateFragmentState)
        }
    }

    /**
     * Scoped to the activity, so every lookup with the same activity returns the same instance;
     * activity!! throws if this is read while the fragment is detached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Injection runs before super.onAttach so injected members are in place before later lifecycle
     * callbacks read them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super<Fragment>.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsetsListener(edit_root_view_coordinator_layout)

        // Evaluating these arguments is the first read of _editProfileViewModel, which registers
        // its observers. The cast throws ClassCastException if the host is not MainActivity.
        LoadingScreenObserver(this,
                (activity as MainActivity).loadingScreen, _editProfileViewModel.loadingScreenLiveData)

        // Skipped entirely when eventColors is null, which leaves the default colours. parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        _mainViewModel.eventColors?.let {
            val themeColorInt = android.graphics.Color.parseColor(it.primaryColor)

            edit_add_photo_button.setColorFilter(themeColorInt)

            edit_first_name_edit_text.setPrimaryColor(themeColorInt)
            edit_last_name_edit_text.setPrimaryColor(themeColorInt)
            edit_position_edit_text.setPrimaryColor(themeColorInt)
            edit_tag_auto_complete_text_view.setPrimaryColor(themeColorInt)
            edit_country_auto_complete_text_view.setPrimaryColor(themeColorInt)
            edit_biography_edit_text.setPrimaryColor(themeColorInt)
            edit_phone_number_edit_text.setPrimaryColor(themeColorInt)
            edit_what_i_offer_edit_text.setPrimaryColor(themeColorInt)
            edit_what_i_need_edit_text.setPrimaryColor(themeColorInt)
            edit_my_company_edit_text.setPrimaryColor(themeColorInt)
            edit_social_linkedin_edit_text.setPrimaryColor(themeColorInt)
            edit_social_twitter_edit_text.setPrimaryColor(themeColorInt)
            edit_social_facebook_edit_text.setPrimaryColor(themeColorInt)
            edit_social_instagram_edit_text.setPrimaryColor(themeColorInt)
            edit_social_youtube_edit_text.setPrimaryColor(themeColorInt)
        }

        // Save and exit listeners are attached only if the activity holds a MeetingAppBar with
        // this id.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
            it.setOnSaveClickListener {
                // buildUserFromForm returns null when the view model has no current user, and then
                // a save click does nothing. Tags are sent as ids read from the tag group,
                // separately from the user copy.
                buildUserFromForm()?.let {
                    val tags = edit_tag_group.allTags.map { it.id }
                    _editProfileViewModel.updateProfile(it, tags)
                }
            }

            it.setOnExitClickListener {
                onBackPressed()
            }
        }

        edit_add_photo_button.setOnClickListener(EditProfileClickListener(this, 0))
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, FragmentBackCallback(this, 4))

        // Each field stream drops its initial value, then waits for 500 ms without a change. For
        // example, three letters typed 100 ms apart produce one emission of the full text, 500 ms
        // after the last key. The map reads the view's current text rather than any data carried
        // by the event.
        val firstNameVerifier: (TextViewAfterTextChangeEvent) -> String = { it.view.text.toString() }
        val firstNameObservable = edit_first_name_edit_text.textChanges()
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(firstNameVerifier)

        val lastNameVerifier: (TextViewAfterTextChangeEvent) -> String = { it.view.text.toString() }
        val lastNameObservable = edit_last_name_edit_text.textChanges()
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(lastNameVerifier)

        val countryVerifier: (TextViewAfterTextChangeEvent) -> String = { it.view.text.toString() }
        val countryAddObservable = edit_country_auto_complete_text_view.textChanges()
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(countryVerifier)

        _editProfileViewModel.setCountriesList()
        // Only the name and country streams are handed over here. The tag stream is supplied from
        // onConnectionStatusChange, and only once a connection is reported.
        _editProfileViewModel.observeFields(firstNameObservable, lastNameObservable, countryAddObservable)
    }

    /**
     * A null list is ignored. Each non-null list builds a fresh adapter and replaces every
     * listener on the tag field.
     */
    private fun setTagList(tags: List<ProfileTagWithEvent>?) {
        tags?.let {
            val tagDropdownAdapter = TagDropdownAdapter(context!!, it)
            val tagView = edit_tag_auto_complete_text_view
            tagView.setAdapter(tagDropdownAdapter)
            // A threshold of 0 lets the dropdown open while the field is empty.
            tagView.threshold = 0
            tagView.setOnClickListener(EditProfileClickListener(tagView, 1))

            // The listener ignores whether focus was gained or lost, so it asks for the dropdown
            // in both cases.
            tagView.setOnFocusChangeListener { _, _ ->
                tagView.showDropDown()
            }

            tagView.setOnItemClickListener { parent, _, position, _ ->
                val tag = tagDropdownAdapter.filteredTags[position].tag
                edit_tag_group.addTag(tag, null)
                tagView.setText("")
            }
        }
    }

    /**
     * A null user is ignored. Country is stored as a code and shown as a localized name from the
     * view model; buildUserFromForm reverses this with getCountryCodeForString.
     */
    private fun setupFieldsWithUser(user: UserDomainModel?) {
        user?.let {
            edit_first_name_edit_text.setText(it.firstName)
            edit_last_name_edit_text.setText(it.lastName)
            it.avatarAttachment?.let {
                loadAvatar(it.url)
            }
            edit_position_edit_text.setText(it.position)
            edit_my_company_edit_text.setText(it.company)
            edit_phone_number_edit_text.setText(it.phoneNumber)
            edit_biography_edit_text.setText(it.biography)
            edit_what_i_need_edit_text.setText(it.whatINeed)
            edit_what_i_offer_edit_text.setText(it.whatIOffer)
            it.country?.let {
                edit_country_auto_complete_text_view.setText(_editProfileViewModel.getLocaleCountryForCode(it))
            }
            edit_social_facebook_edit_text.setText(it.facebookProfile)
            edit_social_twitter_edit_text.setText(it.twitterProfile)
            edit_social_linkedin_edit_text.setText(it.linkedInProfile)
            edit_social_instagram_edit_text.setText(it.instagramProfile)
            edit_social_youtube_edit_text.setText(it.youtubeProfile)
            // A null preference shows the switch as on.
            edit_show_contact_details_switch.isChecked = it.showContactDetails ?: true
            // Each element is cast to ProfileTagDomainModel, and an element of another type throws
            // ClassCastException. Tags are appended to whatever the group already holds.
            it.tags?.let {
                for (tag in it) {
                    edit_tag_group.addTag(tag as ProfileTagDomainModel, null)
                }
            }
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        showFragmentError(state)
    }

    /**
     * A null value is ignored. Every true value builds a new debounced tag stream and passes it to
     * setupTagList. Tag validation therefore starts only after a connection is reported, and each
     * reconnection hands over another stream.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (it) {
                hideOfflineBanner()
                val tagVerifier: (TextViewAfterTextChangeEvent) -> String = { it.view.text.toString() }
                val tagAddObservable = edit_tag_auto_complete_text_view.textChanges()
                        .skipInitialValue()
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .map(tagVerifier)
                _editProfileViewModel.setupTagList(tagAddObservable)
            } else {
                // On false, only the offline snackbar is shown and no tag stream is built.
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Second step of the avatar flow: the chosen image URI goes to CameraActivity, and its result
     * returns under PICK_PHOTO_FROM_CAMERA. A null uri is still set as the intent data.
     */
    override fun onPhotoSelected(uri: Uri?) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.data = uri
        startActivityForResult(intent, PICK_PHOTO_FROM_CAMERA)
    }

    /**
     * Opens a chooser for any image content. The picked URI returns in onActivityResult under
     * PICK_PHOTO_FROM_GALLERY and is routed to onPhotoSelected.
     */
    override fun onTakePhotoSelected() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
                Intent.createChooser(intent, resources.getString(R.string.select_picture)),
                PICK_PHOTO_FROM_GALLERY)
    }

    /**
     * Asks the view model to delete the stored avatar; the form views are not touched here.
     */
    override fun onChooseFromGallery() {
        _editProfileViewModel.deleteAvatar()
    }

    /**
     * After the superclass call, any other request code or a non-OK result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_PHOTO_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            uri?.let { onPhotoSelected(it) }
        } else if (requestCode == PICK_PHOTO_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            // The bitmap is read from cameraCache under CACHE_KEY, not from the result intent. A
            // missing key gives null and shows the error snackbar instead of an upload; a stored
            // value that is not a Bitmap throws ClassCastException.
            val bitmap = cameraCache.get(CACHE_KEY) as Bitmap?
            bitmap?.let {
                _editProfileViewModel.uploadAvatar(it)
            } ?: run {
                showSnackbarFromFragment(getString(R.string.error_server_unavailable),
                        R.color.snackbar_red_background_color)
            }
        }
    }

    fun onBackPressed() {
        // Unsaved changes are found by comparing the stored user with a copy() built from the
        // form. For example, a stored position of "" is shown as an empty field but rebuilt as
        // null, so the two differ and the dialog appears. With no current user both sides are
        // null, and navigation happens directly.
        if (_editProfileViewModel.getCurrentUser() != buildUserFromForm()) {
            // Accept leaves without saving; cancel only dismisses the dialog and stays on the
            // screen.
            AlertDialogBuilder(context!!)
                    .setMessage(getString(R.string.unsaved_changes_message))
                    .setPositiveButton(R.string.accept_capital_letters) { _, _ -> findNavController().navigateUp() }
                    .setNegativeButton(R.string.cancel_capital_letters) { dialog, _ -> dialog.dismiss() }
                    .show()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Returns null when there is no current user. Otherwise it copies the stored model with the
     * form's values: optional text fields turn blank or whitespace-only input into null, while
     * first and last name keep the raw text even when blank. The avatar and tags keep their stored
     * values, since the form does not supply them.
     */
    private fun buildUserFromForm() = _editProfileViewModel.getCurrentUser()?.let {
        it.copy(
                firstName = edit_first_name_edit_text.text.toString(),
                lastName = edit_last_name_edit_text.text.toString(),
                position = edit_position_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                company = edit_my_company_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                country = _editProfileViewModel.getCountryCodeForString(edit_country_auto_complete_text_view.text.toString()),
                phoneNumber = edit_phone_number_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                whatIOffer = edit_what_i_offer_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                whatINeed = edit_what_i_need_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                biography = edit_biography_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                facebookProfile = edit_social_facebook_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                twitterProfile = edit_social_twitter_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                linkedInProfile = edit_social_linkedin_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                youtubeProfile = edit_social_youtube_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                instagramProfile = edit_social_instagram_edit_text.text.toString().let { if (!it.isBlank()) it else null },
                showContactDetails = edit_show_contact_details_switch.isChecked
        )
    }

    /**
     * Swaps the placeholder for the image view before the load starts, so the image view is
     * visible while Picasso fetches the URL. CircleBitmapCreator is applied to the loaded bitmap
     * before display.
     */
    private fun loadAvatar(url: String) {
        edit_avatar_placeholder.hide()
        edit_avatar_image_view.show()
        Picasso.get()
                .load(url)
                .transform(CircleBitmapCreator())
                .into(edit_avatar_image_view)
    }

    /**
     * Dialog with a single button, which only dismisses it.
     */
    private fun showErrorDialog(errorText: String) {
        AlertDialogBuilder(context!!)
                .setMessage(errorText)
                .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Each listed state changes only the views in its branch; any other state type throws
     * IllegalStateException. The save button is disabled on TagsLoaded and SaveRequested and
     * re-enabled only on TagCleared.
     */
    private fun updateFragmentState(state: EditProfileUIModel) {
        when (state) {
            is ProfileLoading -> {
                navigateSafelyFromFragment(StringNavigationAction(null))
            }
            is CountriesList -> {
                // The cast to List<String> is unchecked. After the adapter is set, a threshold of
                // 1 means suggestions appear only after at least one typed character.
                val countryList = state.countries as List<String>
                _editProfileViewModel.getCurrentUserData()
                val countryAdapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, countryList)
                edit_country_auto_complete_text_view.setAdapter(countryAdapter)
                edit_country_auto_complete_text_view.threshold = 1
            }
            is TagValid -> {
                when {
                    // Only an empty field reopens the dropdown; valid non-empty text changes
                    // nothing.
                    state.currentText.isEmpty() -> {
                        edit_tag_auto_complete_text_view.showDropDown()
                    }
                }
            }
            is TagInvalid -> {
                val validTag = state.validTag

                // An empty validTag leaves the typed text alone. Otherwise the text is replaced
                // and the cursor placed at its end; for example, a three-character validTag puts
                // the cursor at index 3.
                if (validTag.isNotEmpty()) {
                    edit_tag_auto_complete_text_view.setText(validTag)
                    edit_tag_auto_complete_text_view.setSelection(validTag.length)
                }
            }
            is CountryAutoCompleted -> {
                val correctCountry = state.autoCompletedCountry
                // The error is cleared before the text is replaced, and the cursor is placed after
                // the last character.
                edit_country_auto_complete_text_view.error = null
                edit_country_auto_complete_text_view.setText(correctCountry)
                edit_country_auto_complete_text_view.setSelection(correctCountry.length)
            }
            is CountryCleared -> {
                edit_country_auto_complete_text_view.error = null
            }
            is CountryInvalid -> {
                val correctCountry = state.correctCountry
                // The error is always set; the text is replaced only when correctCountry is
                // non-empty.
                edit_country_auto_complete_text_view.error = getString(R.string.country_error)
                if (correctCountry != "") {
                    edit_country_auto_complete_text_view.setText(correctCountry)
                    edit_country_auto_complete_text_view.setSelection(correctCountry.length)
                }
            }
            is TagCleared -> {
                // The toolbar is looked up on each state. Setting both clickable and enabled makes
                // the save button respond again.
                val toolbar = activity?.run { findViewById<MeetingAppBar>(R.id.main_toolbar) }
                toolbar?.let {
                    it.findViewById<Button>(R.id.appbar_save_button).isClickable = true
                    it.findViewById<Button>(R.id.appbar_save_button).isEnabled = true
                }
            }
            is AvatarRemoved -> {
                // Only the last-name field's error is cleared; the avatar views are left
                // unchanged.
                edit_last_name_edit_text.error = null
            }
            is AvatarUploaded -> {
                loadAvatar(state.attachment.url)
                // This resolves the same activity-scoped MainViewModel instance as _mainViewModel.
                ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].setLoggedInUserInSideMenu()
            }
            is UpdateSuccess -> {
                // Swaps the avatar image back to the placeholder, then refreshes the side menu.
                edit_avatar_image_view.hide()
                edit_avatar_placeholder.show()
                ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].setLoggedInUserInSideMenu()
            }
            is UploadingAvatar -> {
                // Ends the screen: the keyboard is hidden, the side menu refreshed, the success
                // snackbar shown, and then the fragment navigates up.
                hideKeyboard()
                ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].setLoggedInUserInSideMenu()
                showSnackbarFromFragment(resources.getString(R.string.edit_profile_success), R.color.snackbar_green_background_color)
                findNavController().navigateUp()
            }
            is SaveRequested -> {
                // Marks the last-name field with an error and disables saving until a TagCleared
                // state arrives.
                edit_last_name_edit_text.error = getString(R.string.error_last_name)
                val toolbar = activity?.run { findViewById<MeetingAppBar>(R.id.main_toolbar) }
                toolbar?.let {
                    it.findViewById<Button>(R.id.appbar_save_button).isClickable = false
                    it.findViewById<Button>(R.id.appbar_save_button).isEnabled = false
                }
            }
            is TagAdded -> {
                // Only the first-name error is cleared; the save button keeps its current state.
                edit_first_name_edit_text.error = null
            }
            is TagsLoaded -> {
                // Marks the first-name field with an error and disables saving until a TagCleared
                // state arrives.
                edit_first_name_edit_text.error = getString(R.string.error_first_name)
                val toolbar = activity?.run { findViewById<MeetingAppBar>(R.id.main_toolbar) }
                toolbar?.let {
                    it.findViewById<Button>(R.id.appbar_save_button).isClickable = false
                    it.findViewById<Button>(R.id.appbar_save_button).isEnabled = false
                }
            }
            is UpdateError -> {
                // Exception types not listed fall through with no UI change. The three branches
                // that read errors.first() throw NoSuchElementException on an empty error list.
                // Both not-authenticated and not-authorized map to the same NotAuthenticated
                // model.
                when (state.throwable) {
                    is RestApiException.NoInternetException -> {
                        showErrorDialog(resources.getString(R.string.connection_offline_text))
                    }
                    is RestApiException.ServerUnavailableException -> {
                        showErrorDialog(resources.getString(R.string.error_server_unavailable))
                    }
                    is RestApiException.RequestException -> {
                        showErrorDialog(state.throwable.errors.first().message)
                    }
                    is RestApiException.NotAuthenticatedException -> {
                        showFragmentError(NotAuthenticated(state.throwable.errors.first().message))
                    }
                    is RestApiException.NotAuthorizedException -> {
                        showFragmentError(NotAuthenticated(state.throwable.errors.first().message))
                    }
                }
            }
            else -> throw IllegalStateException("There is an UI action that is not handled in this Fragment!")
        }
    }

    companion object {

        /** Read by the dialog buttons' listener (app.ui.dialog.DismissDialogListener). */
        const val NO_FLAG = 0
        /**
         * Key under which onActivityResult reads the camera result bitmap from cameraCache.
         */
        private const val CACHE_KEY = "camera_result"
        /**
         * These two request codes must differ so that onActivityResult can tell which flow
         * returned.
         */
        private const val PICK_PHOTO_FROM_GALLERY = 42
        private const val PICK_PHOTO_FROM_CAMERA = 8420
    }
}
