/*
 * Backs the edit-profile screen. It loads the current user, the country list and the available
 * tags, validates the name, country and tag inputs that the screen passes in as observables, and
 * saves profile and avatar changes. Results reach the screen only through the LiveData fields,
 * mostly with postValue, so they may be set from any thread. Every subscription and observer is
 * added to one CompositeDisposable, which onCleared disposes. The country lookups need
 * setCountriesList to have delivered first, and uploadAvatar needs getCurrentUserData to have
 * stored a user.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import domain.attachment.AttachmentIdDomainBody
import domain.attachment.RestUploadRequest
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase
import com.quaderel.domain.settings.editprofile.TagValidationUseCase
import com.quaderel.domain.user.DeleteAvatarUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import app.network2.ConnectivityLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.networkstate.NetworkErrorLiveData
import profile.UpdateMyProfileParams
import app.editprofile.CommonDataFlow
import app.editprofile.CountriesList
import app.editprofile.ProfileTagWithEvent
import app.editprofile2.AvatarUploaded
import app.editprofile2.EditProfileObserver
import app.editprofile.EditProfileState as EditProfileUIModel
// The fragment's states for the name fields, under the names the build gives them: an invalid or
// valid first name, the same for the last name, and a whole form that may be saved.
import app.editprofile2.TagsLoaded as FirstNameInvalid
import app.editprofile2.TagAdded as FirstNameValid
import app.editprofile2.SaveRequested as LastNameInvalid
import app.editprofile2.AvatarRemoved as LastNameValid
import app.editprofile2.TagCleared as FormValid
import app.editprofile2.ProfileLoading
import app.editprofile2.UpdateSuccess
import usecase.ObserveLocalCurrentUserUseCase
import profile.UpdateMyProfileUseCase
import validation.ValidationEmpty
import validation.ValidationIdle
import validation.ValidationInvalidCharacters
import validation.ValidationTooShort
import validation.ValidationValid
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * The context is used only to build connectionLiveData; every other dependency is kept as a
 * property.
 */
class EditProfileViewModel(
    context: Context,
    private val credentialsValidationUseCase: CredentialsValidationUseCase,
    private val firstNameValidationUseCase: FirstNameValidationUseCase,
    private val lastNameValidationUseCase: LastNameValidationUseCase,
    private val countryValidationUseCase: CountryValidationUseCase,
    private val countriesListUseCase: CommonDataFlow,
    private val getAvailableUserTagsUseCase: GetAvailableUserTagsUseCase,
    private val tagValidationUseCase: TagValidationUseCase,
    private val updateMyProfileUseCase: UpdateMyProfileUseCase,
    private val observeLocalCurrentUserUseCase: ObserveLocalCurrentUserUseCase,
    private val uploadAttachmentUseCase: RestUploadRequest,
    private val deleteAvatarUseCase: DeleteAvatarUseCase
) : ViewModel() {

    /**
     * Holds every subscription and observer started here, so that onCleared can dispose them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    val connectionLiveData = ConnectivityLiveData(context)
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Passed, together with networkLiveData, to each EditProfileObserver that is created for
     * saving, uploading or deleting.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()
    val userLiveData = MutableLiveData<UserDomainModel>()
    val tagsLiveData = MutableLiveData<List<ProfileTagWithEvent>>()

    /**
     * Carries screen-wide states: the mapped country list, ProfileLoading when no user is known,
     * and UpdateSuccess when there is no avatar to delete.
     */
    val stateLiveData = MutableLiveData<EditProfileUIModel>()
    val firstNameValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val lastNameValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val countryValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val tagValidationLiveData = MutableLiveData<EditProfileUIModel>()
    /**
     * In this class only FormValid is posted here; a form that becomes invalid posts nothing, so
     * the last value stays.
     */
    val validationLiveData = MutableLiveData<EditProfileUIModel>()

    /**
     * Maps display name to ISO code and is set by setCountriesList; reading it earlier throws, as
     * any unset lateinit does.
     */
    private lateinit var countryCodeMap: Map<String, String>

    /**
     * The user last read from local storage; it is replaced after a successful avatar upload, so a
     * later upload copies the new attachment.
     */
    private var currentUser: UserDomainModel? = null

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun setCountriesList() {
        // Two-letter codes such as "DE"; Locale("", "DE").displayCountry then gives the name in
        // the device's default language, for example "Germany" on an English device.
        val listCode = Locale.getISOCountries().toList()

        // Display name of each country mapped to its ISO code
        val listCountryCode =
            listCode.map { code -> Locale("", code).displayCountry to code }.toMap()

        // LinkedHashMap keeps the order the codes came in, so countries appear in code order, not
        // name order; if two codes shared a display name, toMap would keep the later code.
        val countriesList = CountriesList(LinkedHashMap(listCountryCode))

        compositeDisposable.add(
            countriesListUseCase.applySchedulers(Single.just(countriesList))
                .subscribe({
                    // The unchecked cast restores the name-to-code type, and the map is stored
                    // before the state is posted, so lookups work once the screen has the list.
                    countryCodeMap = it.countriesList as Map<String, String>
                    stateLiveData.postValue(UIMapper.toEditProfileActions(it))
                }, {})
        )
    }

    fun getCurrentUser(): UserDomainModel? {
        return currentUser
    }

    /**
     * Each emission wraps a nullable user: a present user is stored and posted, while an absent
     * one posts ProfileLoading instead.
     */
    fun getCurrentUserData() {
        compositeDisposable.add(
            observeLocalCurrentUserUseCase().subscribe({ o ->
                if (o.value != null) {
                    currentUser = o.value
                    userLiveData.postValue(o.value)
                } else {
                    stateLiveData.postValue(ProfileLoading.INSTANCE)
                }
            }, { throwable ->
                networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
    }

    fun getCountryCodeForString(country: String): String? =
        countryCodeMap[country]

    /**
     * A reverse lookup that scans every entry; it returns null when no name has that code.
     */
    fun getLocaleCountryForCode(countryCode: String): String? =
        countryCodeMap.filter { it.value == countryCode }.keys.firstOrNull()

    fun observeFields(
        firstNameVerifier: Observable<*>,
        lastNameVerifier: Observable<*>,
        countryVerifier: Observable<*>
    ) {
        // Each name validator posts its own field state from its callback, and
        // credentialsValidationUseCase combines both streams into one value that is read as a
        // Boolean.
        compositeDisposable.add(
            credentialsValidationUseCase.validate(
                firstNameValidationUseCase.validateFirstName(firstNameVerifier) {
                    // Empty, too short and invalid characters all map to the invalid state, while
                    // Idle counts as valid, so an untouched field is not flagged; any other result
                    // throws inside the callback.
                    val state = when (it) {
                        is ValidationEmpty -> FirstNameInvalid.INSTANCE
                        is ValidationTooShort -> FirstNameInvalid.INSTANCE
                        is ValidationInvalidCharacters -> FirstNameInvalid.INSTANCE
                        is ValidationValid -> FirstNameValid.INSTANCE
                        is ValidationIdle -> FirstNameValid.INSTANCE
                        else -> {
                            error("There is a validation that is not handled in this ViewModel!")
                        }
                    }
                    firstNameValidationLiveData.postValue(state)
                },
                lastNameValidationUseCase.validateLastName(lastNameVerifier) {
                    // Same mapping as for the first name, posted to the last-name field.
                    val state = when (it) {
                        is ValidationEmpty -> LastNameInvalid.INSTANCE
                        is ValidationTooShort -> LastNameInvalid.INSTANCE
                        is ValidationInvalidCharacters -> LastNameInvalid.INSTANCE
                        is ValidationValid -> LastNameValid.INSTANCE
                        is ValidationIdle -> LastNameValid.INSTANCE
                        else -> {
                            error("There is a validation that is not handled in this ViewModel!")
                        }
                    }
                    lastNameValidationLiveData.postValue(state)
                }
            ).subscribe { validNumFields ->
                if (validNumFields as Boolean) {
                    // Only true posts FormValid; for example, a valid first name with an empty
                    // last name gives false and nothing is posted.
                    validationLiveData.postValue(FormValid.INSTANCE)
                }
            }
        )

        compositeDisposable.add(
            countryValidationUseCase.execute(Observable.wrap(countryVerifier)) {
                // The country result is cast to the screen state type and mapped before it is
                // posted.
                countryValidationLiveData.postValue(UIMapper.toEditProfileActions(it as EditProfileUIModel))
            }.subscribe()
        )
    }

    /**
     * Tags are fetched once. Because doOnSuccess runs before the subscriber, tag validation
     * against the fetched list starts before the list is posted to tagsLiveData.
     */
    fun setupTagList(tagVerifier: Observable<*>) {
        compositeDisposable.add(
            (getAvailableUserTagsUseCase.execute() as Single<List<ProfileTagWithEvent>>)
                .doOnSuccess {
                    // The inner validation subscription joins the same disposable, so it is
                    // cleared with the rest.
                    compositeDisposable.add(
                        tagValidationUseCase.execute(Observable.wrap(tagVerifier), it).subscribe({ domainModel ->
                            tagValidationLiveData.postValue(UIMapper.toEditProfileActions(domainModel as EditProfileUIModel))
                        }, {})
                    )
                }
                .subscribe({
                    tagsLiveData.postValue(it)
                }, { throwable ->
                    networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                })
        )
    }

    /**
     * Sends the edited user and the chosen tag ids in one request; the mapped result or error goes
     * to the observer, which is then added to the disposable.
     */
    fun updateProfile(updatedUser: UserDomainModel, userTagIds: List<Int>) {
        val observer = EditProfileObserver(
            this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING, 1
        )
        (updateMyProfileUseCase.execute(UpdateMyProfileParams(updatedUser, userTagIds)) as Single<Any>)
            .map { UIMapper.toEditProfileActions(it as EditProfileUIModel) }
            .subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun uploadAvatar(avatarBitmap: Bitmap) {
        currentUser?.let { user ->
            val observer = EditProfileObserver(
                this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING, 2
            )
            // The encoding runs inside the chain, so it happens only when the observer subscribes.
            Single.just(avatarBitmap).map {
                val stream = ByteArrayOutputStream()
                // Encodes as JPEG at quality 100, the highest setting, into memory.
                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byteArray = stream.toByteArray()
                // The bitmap is recycled here, so the caller must not draw it once the upload has
                // started.
                avatarBitmap.recycle()
                byteArray
            }.flatMap { uploadAttachmentUseCase.sendBytes(it) as Single<AttachmentDomainModel> }
                .flatMap { attachment ->
                    (updateMyProfileUseCase.execute(
                        UpdateMyProfileParams(user.copy(avatarAttachment = attachment), null)
                    ) as Single<Any>).doOnSuccess {
                        // The stored user gets the new attachment only after the profile update
                        // succeeds, so a failed upload or update leaves currentUser unchanged.
                        currentUser = user.copy(avatarAttachment = attachment)
                    }.map {
                        // The observer receives AvatarUploaded carrying the attachment, not the
                        // update response.
                        AvatarUploaded(attachment)
                    }
                }
                .subscribe(observer)
            compositeDisposable.add(observer)
        } ?: run {
            // With no user loaded yet, nothing is uploaded and ProfileLoading is posted instead.
            stateLiveData.postValue(ProfileLoading.INSTANCE)
        }
    }

    fun deleteAvatar() {
        // Takes the avatar from the user last set on userLiveData, not from currentUser.
        userLiveData.value?.avatarAttachment?.let {
            val observer = EditProfileObserver(
                this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING, 0
            )
            // Deletes by the attachment id alone; the observer is added to the disposable after
            // subscribing, like the other calls.
            deleteAvatarUseCase.execute(AttachmentIdDomainBody(it.id)).subscribe(observer)
            compositeDisposable.add(observer)
        } ?: run {
            // With no avatar there is nothing to delete, so UpdateSuccess is posted at once.
            stateLiveData.postValue(UpdateSuccess.INSTANCE)
        }
    }
}
