/*
 * Adds a bearer access token from AppPreferences to each outgoing OkHttp request, and renews the
 * token first when its stored expiration time has passed. intercept reads the token and expiry,
 * calls refreshToken when needed, then reads the token again so the header carries any newly saved
 * value. refreshToken shares the observer's AtomicBoolean, ConditionVariable and tokenService, so
 * one caller runs the network refresh while concurrent callers block until it finishes. A
 * successful response replaces the stored refresh token, access token and expiration date.
 */
package app.data.auth;

import android.os.ConditionVariable;

import app.network.api.TokenService;

import app.rest.errors.RestErrorDomainModel;

import app.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody;
import com.quaderel.data.rest.model.auth.TokenResponse;
import com.quaderel.domain.exceptions.RestApiException;

import dates.DateUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import loading.LoadingScreenObserver;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

import com.quaderel.domain.storage.StorageRepository;


public final class TokenRefreshInterceptor implements Interceptor {

    /**
     * Holds the refreshing flag, lock and tokenService; every interceptor given the same observer
     * shares one refresh at a time.
     */
    public final LoadingScreenObserver refreshState;

    public final StorageRepository preferences;

    public TokenRefreshInterceptor(LoadingScreenObserver refreshState, StorageRepository preferences) {
        this.refreshState = refreshState;
        this.preferences = preferences;
    }

    /**
     * Blocks the caller until the token is renewed, either by this call or by a thread already
     * refreshing; errors leave unwrapped through sneakyThrow.
     */
    public final void refreshToken() {
        try {
            // Only one thread refreshes; the others wait for it to finish
            if (((AtomicBoolean) this.refreshState.refreshing).compareAndSet(false, true)) {
                ((ConditionVariable) this.refreshState.lock).close();
                try {
                    TokenService tokenService = (TokenService) this.refreshState.tokenService;
                    // An unset tokenService fails here with an uninitialized-property exception,
                    // which the catch below still handles by reopening the lock.
                    if (tokenService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tokenService");
                        throw null;
                    }
                    // A missing stored refresh token is sent as the empty string, and execute()
                    // runs the request synchronously on the calling thread.
                    String storedRefreshToken = ((AppPreferences) this.preferences).preferences.getString("_preferences_refresh_token", "");
                    Intrinsics.checkNotNull(storedRefreshToken);
                    retrofit2.Response<TokenResponse> result = tokenService.refreshToken(new RefreshTokenRequestBody(storedRefreshToken)).execute();
                    // A non-2xx response or empty body changes no stored value and throws nothing,
                    // so waiters that check expiry again may start another refresh.
                    if (result.isSuccessful()) {
                        TokenResponse tokenResponse = result.body();
                        if (tokenResponse != null) {
                            StorageRepository storageRepository = this.preferences;
                            String refreshToken = tokenResponse.getRefreshToken();
                            ((AppPreferences) storageRepository).saveRefreshToken(refreshToken);
                            StorageRepository storageRepository2 = this.preferences;
                            String token = tokenResponse.getToken();
                            ((AppPreferences) storageRepository2).saveAccessToken(token);
                            StorageRepository storageRepository3 = this.preferences;
                            String expirationDate = tokenResponse.getExpirationDate();
                            ((AppPreferences) storageRepository3).saveExpirationDate(expirationDate);
                        }
                    }
                } catch (Throwable error) {
                    // Only a RequestException's first listed error is inspected; for example,
                    // errors [invalid_refresh_token, other] clear authorization, but [other,
                    // invalid_refresh_token] do not.
                    RestErrorDomainModel firstError = (error instanceof RestApiException.RequestException) ? (RestErrorDomainModel) CollectionsKt.firstOrNull(((RestApiException.RequestException) error).errors) : null;
                    if (firstError != null && Intrinsics.areEqual(firstError.code, "invalid_refresh_token")) {
                        ((AppPreferences) this.preferences).clearAuthorization();
                    }
                    ((ConditionVariable) this.refreshState.lock).open();
                    ((AtomicBoolean) this.refreshState.refreshing).set(false);
                    // The lock and the flag are released before rethrowing, so blocked callers
                    // wake and a later call can try the refresh again.
                    throw error;
                }
                ((ConditionVariable) this.refreshState.lock).open();
                ((AtomicBoolean) this.refreshState.refreshing).set(false);
                return;
            }
            // Waits up to ten seconds for the refresh running on another thread
            if (!((ConditionVariable) this.refreshState.lock).block(10000L)) {
                throw RestApiException.ServerUnavailableException.INSTANCE;
            }
            // The other thread's refresh may have failed, so the stored expiry is checked again
            // before the token is used.
            String expirationDate2 = ((AppPreferences) this.preferences).preferences.getString("_preferences_expiration_date", "");
            Intrinsics.checkNotNull(expirationDate2);
            // An expiry equal to now counts as expired; in that case this call recurses, and may
            // then take the flag itself or wait again.
            if (DateUtils.toMillis(expirationDate2) <= new DateTime().getMillis()) {
                refreshToken();
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including a checked IOException from execute(), passes through
            // unwrapped even though the method declares no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String accessToken = ((AppPreferences) this.preferences).preferences.getString("_preferences_access_token", "");
        Intrinsics.checkNotNull(accessToken);
        // With no stored token, the request goes out unchanged: no refresh attempt and no
        // Authorization header.
        if (accessToken.length() == 0) {
            return chain.proceed(request);
        }
        String expirationDate = ((AppPreferences) this.preferences).preferences.getString("_preferences_expiration_date", "");
        Intrinsics.checkNotNull(expirationDate);
        // Requests whose URL contains /api/v1/tokens skip the expiry check, so this interceptor
        // never refreshes before sending them.
        if (DateUtils.toMillis(expirationDate) <= new DateTime().getMillis() && !StringsKt.contains(request.url().toString(), "/api/v1/tokens", false)) {
            refreshToken();
        }
        Request.Builder newBuilder = request.newBuilder();
        // The token is read again after a possible refresh; for example, a stored token abc yields
        // the header Bearer abc.
        String accessToken2 = ((AppPreferences) this.preferences).preferences.getString("_preferences_access_token", "");
        Intrinsics.checkNotNull(accessToken2);
        newBuilder.header("Authorization", "Bearer ".concat(accessToken2));
        return chain.proceed(newBuilder.build());
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
