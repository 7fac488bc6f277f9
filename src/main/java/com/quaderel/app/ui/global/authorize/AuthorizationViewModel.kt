/*
 * Runs each way of signing in, and registration, as one Rx chain. The use case's Single is
 * flat-mapped through an AuthorizationDispatcher built with a lambda that calls
 * afterAuthorization, which loads the logged-in user. The resulting Single<Boolean> goes to an
 * observer that also holds the network and loading-screen live data. onAuthorizationSuccess and
 * onAuthorizationError turn outcomes into states on stateLiveData, and success then fetches the
 * Firebase messaging token and sends it. Magic-link logins are guarded by an AtomicBoolean, and
 * every subscription sits in one CompositeDisposable that onCleared disposes.
 */
package com.quaderel.app.ui.global.authorize

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthUseCase
import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import auth.body.LoginWithEmailDomainBody
import auth.body.LoginWithFacebookDomainBody
import auth.body.LoginWithLinkedInDomainBody
import auth.body.LoginWithMagicLinkDomainBody
import auth.body.SendMagicLinkDomainBody
import authorization.state.AuthorizationDispatcher
import authorization.state.Completed
import authorization.state.EmailLoginObserver
import authorization.state.EmailNotConfirmed
import authorization.state.GdprNotAccepted
import authorization.state.Loading
import authorization.state.RegistrationObserver
import authorization.state.SocialLoginObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.data.storage.users.UserStorage
import com.quaderel.domain.authorization.SendFcmRegistrationTokenUseCase
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase
import com.quaderel.domain.authorization.register.RegisterUserUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.UserRepository
import com.quaderel.domain.storage.StorageRepository
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import observer.ViewModelRequestObserver
import consent.ConsentFormDomainModel
import register.RegisterDomainBody
import state.StateLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Logs the user in (e-mail, Facebook, LinkedIn, magic link) or registers them, then does the
 * after-authorization steps: loads and keeps the logged-in user, then sends the device's push token.
 */
@Suppress("UNCHECKED_CAST")
class AuthorizationViewModel(
    private val context: Context,
    private val storageRepository: StorageRepository,
    private val userRepository: UserRepository,
    private val registerUserUseCase: RegisterUserUseCase,
    private val loginUserWithEmailUseCase: LoginUserWithEmailUseCase,
    private val loginUserWithFacebookUseCase: LoginUserWithFacebookUseCase,
    private val loginUserWithLinkedInUseCase: LoginUserWithLinkedInUseCase,
    private val loginUserWithMagicLinkUseCase: LoginUserWithMagicLinkUseCase,
    private val sendFcmRegistrationTokenUseCase: SendFcmRegistrationTokenUseCase,
    private val authUseCase: AuthUseCase
) : ViewModel() {

    /**
     * Holds the login requests, the magic link request and the token upload.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * This carries the outcome of a login or registration. Within this class, only onMagicLinkSent
     * posts to magicLinkStateLiveData.
     */
    val stateLiveData = StateLiveData<AuthorizationUIModel>()
    val magicLinkStateLiveData = StateLiveData<AuthorizationUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * This is the field behind sourceViewTag, and both setters below write it.
     */
    @JvmField
    var _sourceViewTag: ViewTag? = null

    /**
     * loginWithMagicLink sets this with compareAndSet, and onAuthorizationSuccess sets it back to
     * false.
     */
    @JvmField
    val _authorizationInProgress = AtomicBoolean(false)

    var sourceViewTag: ViewTag?
        get() = _sourceViewTag
        /**
         * JvmName gives the setter another name, because on the JVM it would clash with
         * setSourceViewTag below, which has the same signature.
         */
        @JvmName("updateSourceViewTag")
        set(value) {
            _sourceViewTag = value
        }

    fun setSourceViewTag(viewTag: ViewTag?) {
        _sourceViewTag = viewTag
    }

    fun loginWithEmail(email: String, password: String, gdprAccepted: Boolean? = null) {
        // The casts let an untyped dispatcher sit in flatMap. It is built with 0 and a lambda that
        // drops the login's value and returns afterAuthorization's Single.
        val request = (loginUserWithEmailUseCase.execute(LoginWithEmailDomainBody(email, password, gdprAccepted)) as Single<Any>)
            .flatMap<Boolean>(AuthorizationDispatcher(0) { _: Any? -> afterAuthorization() } as Function<Any, SingleSource<Boolean>>)
        // subscribe also adds the observer to the disposables, so onCleared stops it.
        subscribe(request, EmailLoginObserver(this, email, password, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
    }

    fun loginWithLinkedIn(token: String, gdprAccepted: Boolean? = null) {
        val request = (loginUserWithLinkedInUseCase.execute(LoginWithLinkedInDomainBody(token, gdprAccepted)) as Single<Any>)
            .flatMap<Boolean>(AuthorizationDispatcher(1) { _: Any? -> afterAuthorization() } as Function<Any, SingleSource<Boolean>>)
        subscribe(request, SocialLoginObserver(this, token, networkLiveData, loadingScreenLiveData, 1))
    }

    /**
     * eventId and consents may be null; they pass into RegisterDomainBody unchanged.
     */
    fun register(firstName: String, lastName: String, email: String, password: String, eventId: Int?, consents: ConsentFormDomainModel?) {
        val request = (registerUserUseCase.execute(RegisterDomainBody(firstName, lastName, email, password, eventId, consents)) as Single<Any>)
            .flatMap<Boolean>(AuthorizationDispatcher(2) { _: Any? -> afterAuthorization() } as Function<Any, SingleSource<Boolean>>)
        subscribe(request, RegistrationObserver(this, email, password, firstName, lastName, eventId, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
    }

    fun loginWithMagicLink(token: String) {
        // A link opened twice while its login runs starts only one login.
        if (!_authorizationInProgress.compareAndSet(false, true)) return
        // This is reached only by the caller that turned the flag from false to true.
        val request = (loginUserWithMagicLinkUseCase.execute(LoginWithMagicLinkDomainBody(token)) as Single<Any>)
            .flatMap<Boolean>(AuthorizationDispatcher(10) { _: Any? -> afterAuthorization() } as Function<Any, SingleSource<Boolean>>)
        subscribe(request, SocialLoginObserver(this, token, networkLiveData, loadingScreenLiveData, 2))
    }

    fun loginWithFacebook(token: String, gdprAccepted: Boolean? = null) {
        val request = (loginUserWithFacebookUseCase.execute(LoginWithFacebookDomainBody(token, gdprAccepted)) as Single<Any>)
            .flatMap<Boolean>(AuthorizationDispatcher(11) { _: Any? -> afterAuthorization() } as Function<Any, SingleSource<Boolean>>)
        subscribe(request, SocialLoginObserver(this, token, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
    }

    /**
     * This is not chained to afterAuthorization, because sending a link logs no one in. The
     * observer is built with 15 and added to the disposables after subscribing.
     */
    fun sendMagicLink(email: String, eventId: Int?) {
        val observer = ViewModelRequestObserver(this, networkLiveData, loadingScreenLiveData, 15)
        authUseCase.sendMagicLink(SendMagicLinkDomainBody(email, eventId)).subscribe(observer)
        compositeDisposable.add(observer)
    }

    /** The magic link went out; the login screen tells the user to check their mail. */
    fun onMagicLinkSent() {
        // The Loading state goes on its own live data here, so a sent link isn't mixed with the
        // login states on stateLiveData.
        magicLinkStateLiveData.postValue(Loading.INSTANCE)
    }

    fun onAuthorizationSuccess() {
        // The flag is cleared first, so a later magic link can start a new login. Posting
        // Completed before the token upload means the token goes out only after a successful
        // authorization.
        _authorizationInProgress.set(false)
        stateLiveData.postValue(Completed.INSTANCE)
        sendFcmRegistrationToken()
    }

    /**
     * Missing system consents send the user to the consent screen with what is needed to repeat the
     * request; an unconfirmed e-mail (login or new account) to the confirmation screen; an unknown magic link is expired.
     */
    fun onAuthorizationError(error: Throwable, gdprSourceType: GdprSourceType) {
        // The branches are checked in order, and an error that matches none posts nothing. For
        // example, a RequestException carrying code email_not_confirmed from
        // GdprSourceType.EmailLogin posts EmailNotConfirmed with that source's e-mail.
        when {
            error is RestApiException.SystemConsentsException ->
                stateLiveData.postValue(GdprNotAccepted(gdprSourceType))
            error is RestApiException.RequestException && error.errors.any { it.code == "email_not_confirmed" } &&
                gdprSourceType is GdprSourceType.EmailLogin ->
                stateLiveData.postValue(EmailNotConfirmed(gdprSourceType.email))
            // A new account whose e-mail waits for confirmation: the consents screen opens the confirmation screen.
            error is RestApiException.RequestException && error.errors.any { it.code == "email_not_confirmed" } &&
                gdprSourceType is GdprSourceType.Registration ->
                stateLiveData.postValue(EmailNotConfirmed(gdprSourceType.email))
            // A NotFoundException counts as an expired link only for a magic-link login; from any
            // other source it posts nothing.
            error is RestApiException.NotFoundException && gdprSourceType is GdprSourceType.MagicLinkLogin ->
                stateLiveData.postValue(AuthorizationUIModel.MagicLinkExpired)
        }
    }

    /**
     * The cast requires the injected repository to be a UserStorage. The lambda given to the
     * dispatcher returns true whatever user was loaded.
     */
    private fun afterAuthorization(): Single<Boolean> =
        ((userRepository as UserStorage).loadCurrentlyLoggedInUser() as Single<Any>)
            .map<Boolean>(AuthorizationDispatcher(4) { _: Any? -> true } as Function<Any, Boolean>)

    private fun sendFcmRegistrationToken() {
        // The token comes from Single.create with an AuthorizationAfterSubscriber built with this
        // and 1. It is then passed as a String to the send use case. Both the result and any error
        // go to lambdas returning Unit, so a failed upload shows nothing.
        compositeDisposable.add(
            Single.create<Any>(AuthorizationAfterSubscriber(this, 1))
                .flatMap<Boolean>(AuthorizationDispatcher(12) { token: Any? ->
                    sendFcmRegistrationTokenUseCase.sendFCMRegistrationToken(token as String)
                } as Function<Any, SingleSource<Boolean>>)
                .subscribe(AuthorizationDispatcher(8) { _: Any? -> Unit } as Consumer<Boolean>,
                    AuthorizationDispatcher(9) { _: Any? -> Unit } as Consumer<Throwable>)
        )
    }

    private fun subscribe(request: Single<Boolean>, observer: LiveDataSingleObserver<*>) {
        // The cast assumes every observer passed here takes a Boolean. It subscribes before
        // adding, as sendMagicLink does.
        request.subscribe(observer as SingleObserver<Boolean>)
        compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // This uses dispose rather than clear, so a request added after the view model is cleared
        // is disposed at once.
        compositeDisposable.dispose()
    }

    /**
     * Each apply helper returns handler applied to value, and each accept helper calls handler and
     * drops the result.
     */
    companion object {
        @JvmStatic
        fun applyLoginWithEmail(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyLoginWithLinkedIn(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyRegister(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyRegisterSecondStep(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyAfterAuthorizationSixth(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyAfterAuthorizationSeventh(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyAfterAuthorizationEighth(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyAfterAuthorizationNinth(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyLoginWithMagicLink(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applyLoginWithFacebook(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun applySendFcmRegistrationToken(value: Any?, handler: (Any?) -> Any?): Any? = handler(value)

        @JvmStatic
        fun acceptAfterAuthorization(value: Any?, handler: (Any?) -> Any?) {
            handler(value)
        }

        @JvmStatic
        fun acceptAfterAuthorizationEleventh(value: Any?, handler: (Any?) -> Any?) {
            handler(value)
        }

        /** Emits the device's Firebase messaging token, or the error that kept it from being had. */
        @JvmStatic
        fun acceptSendFcmRegistrationToken(viewModel: AuthorizationViewModel, emitter: SingleEmitter<String>) {
            // This completes asynchronously, when the token task's listener runs.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    emitter.onSuccess(task.result!!)
                } else {
                    // When the task carries no exception, an IllegalStateException is used as the
                    // error instead.
                    emitter.onError(task.exception ?: IllegalStateException("No registration token"))
                }
            }
        }
    }
}
