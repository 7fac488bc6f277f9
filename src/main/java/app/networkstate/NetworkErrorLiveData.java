/*
 * Turns a Throwable into at most one error NetworkUIModel and posts it to this LiveData. The mode
 * filters the result: ONLY_LOADING posts nothing, WITHOUT_OFFLINE drops only the offline models,
 * and ALL allows every model. Request, authorization, consent, whitelist, authentication,
 * not-found and access-code exceptions map to their own models. The two offline exceptions are
 * checked in a second, separate block.
 */
package app.networkstate;

import androidx.lifecycle.MutableLiveData;

import app.rest.errors.RestErrorDomainModel;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.domain.exceptions.RestApiException;

import kotlin.collections.CollectionsKt;

/**
 * This implementation of {@link MutableLiveData} just offers a way of dispatching the {@link NetworkUIModel}
 * based on the {@link Throwable} provided.
 */
public final class NetworkErrorLiveData extends MutableLiveData<NetworkUIModel> {

    /**
     * Static form that always uses NetworkObserverMode.ALL.
     */
    public static void handleThrowable(final NetworkErrorLiveData liveData, final Throwable throwable) {
        liveData.dispatchError(throwable, NetworkObserverMode.ALL);
    }

    public final void dispatchError(final Throwable throwable, final NetworkObserverMode networkObserverMode) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(networkObserverMode, "networkObserverMode");
        // ONLY_LOADING suppresses every error model, so such a call posts nothing.
        if (networkObserverMode != NetworkObserverMode.ONLY_LOADING) {
            // A throwable of none of the checked types posts nothing.
            if (throwable instanceof RestApiException.RequestException) {
                // Only the code of the first error is checked; CollectionsKt.first throws
                // NoSuchElementException on an empty list, and the same holds for each first call
                // below.
                if (Intrinsics.areEqual(((RestErrorDomainModel) CollectionsKt.first(((RestApiException.RequestException) throwable).errors)).code, "invalid_refresh_token")) {
                    // postValue may be called from any thread and delivers on the main thread;
                    // several posts before delivery keep only the last.
                    this.postValue((NetworkUIModel) RefreshTokenInvalid.INSTANCE);
                }
                else {
                    this.postValue((NetworkUIModel) new ErrorMessage(CollectionsKt.first(((RestApiException.RequestException) throwable).errors).message));
                }
            }
            else if (throwable instanceof RestApiException.NotAuthorizedException) {
                this.postValue(new NotAuthorized(CollectionsKt.first(((RestApiException.NotAuthorizedException) throwable).errors).message));
            }
            else if (throwable instanceof RestApiException.SystemConsentsException) {
                this.postValue(new SystemConsents(CollectionsKt.first(((RestApiException.SystemConsentsException) throwable).errors).message));
            }
            else if (throwable instanceof RestApiException.WhiteListException) {
                // A WhiteListException is reported as NotAuthorized too, so observers cannot tell
                // it from a NotAuthorizedException.
                this.postValue(new NotAuthorized(CollectionsKt.first(((RestApiException.WhiteListException) throwable).errors).message));
            }
            else if (throwable instanceof RestApiException.NotAuthenticatedException) {
                this.postValue(new NotAuthenticated(CollectionsKt.first(((RestApiException.NotAuthenticatedException) throwable).errors).message));
            }
            else if (throwable instanceof RestApiException.NotFoundException) {
                this.postValue(new DataNotFound(CollectionsKt.first(((RestApiException.NotFoundException) throwable).errors).message));
            }
            else if (throwable instanceof RestApiException.AccessCodeInvalid) {
                this.postValue(new AccessCodeInvalid(((RestApiException.AccessCodeInvalid) throwable).eventId));
            }
            // WITHOUT_OFFLINE skips only this block; for example, a NoInternetException posts
            // nothing under WITHOUT_OFFLINE but posts NoInternet under ALL.
            if (networkObserverMode != NetworkObserverMode.WITHOUT_OFFLINE) {
                if (throwable instanceof RestApiException.NoInternetException) {
                    this.postValue((NetworkUIModel) NoInternet.INSTANCE);
                }
                else if (throwable instanceof RestApiException.ServerUnavailableException) {
                    this.postValue((NetworkUIModel) ServerUnavailable.INSTANCE);
                }
            }
        }
    }

    /**
     * Instance form of {@link #handleThrowable(NetworkErrorLiveData, Throwable)}.
     */
    public final void handleThrowable(final Throwable throwable) {
        dispatchError(throwable, NetworkObserverMode.ALL);
    }

    public final void handleThrowable(final Throwable throwable, final NetworkObserverMode networkObserverMode) {
        // Both instance overloads just call dispatchError; the one-argument form uses ALL.
        dispatchError(throwable, networkObserverMode);
    }
}
