/*
 * Watches WebView navigation during the LinkedIn sign-in flow. When the callback URL arrives, it
 * checks the returned state against a string resource and exchanges the authorization code for an
 * access token. The token request runs through the activity's interactor, and its result reaches
 * the activity through the two dispatchers. The subscription is added to the activity's composite
 * disposable. A bad state or a missing code closes the activity instead.
 */
package com.quaderel.app.ui.global.authorize;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaderel.viamedica.R;

import text.StringUtils;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.quaderel.data.rest.RestLinkedInApiManager;
import app.auth.GetLinkedInAccessTokenDomainBody;
import app.auth.LinkedInTokenInteractor;

import reactive.SingleTask;

import authorization.state.AuthorizationDispatcher;

import utils.Extensions;

public final class LinkedInWebViewClient extends WebViewClient {
    public final WebView webView;
    public final LinkedInActivity activity;

    public LinkedInWebViewClient(
        WebView webView,
        LinkedInActivity activity
    ) {
        super();
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // String.valueOf turns a null url into the text "null", so null never matches the prefix.
        // URLs that don't match return false and are left for the WebView to load.
        if (StringUtils.startsWith(String.valueOf(url), "https://auth-callback.example/linkedin_callback", false)) {
            Uri uri = Uri.parse(url);
            String state = uri.getQueryParameter("state");
            String authLinkedIn = webView.getResources().getString(R.string.LINKEDIN_SECRET);

            LinkedInActivity activity = this.activity;
            // A missing state, or one that differs from the resource value, ends the flow without
            // a token request.
            if (state != null && Extensions.areEqual(state, authLinkedIn)) {
                String code = uri.getQueryParameter("code");
                if (code != null) {
                    LinkedInTokenInteractor tokenInteractor = activity.getLinkedInAccessTokenUseCase;
                    GetLinkedInAccessTokenDomainBody authorization = new GetLinkedInAccessTokenDomainBody(code);
                    SingleTask accessTokenSingle = tokenInteractor.applySchedulers(((RestLinkedInApiManager) tokenInteractor.linkedInRepository).getLinkedInAccessToken(authorization));
                    LinkedInActivity$getAccessToken$1 onSuccess = new LinkedInActivity$getAccessToken$1(activity);
                    AuthorizationDispatcher successDispatcher = new AuthorizationDispatcher(13, onSuccess);
                    LinkedInActivity$getAccessToken$2 onError = new LinkedInActivity$getAccessToken$2(activity);
                    AuthorizationDispatcher errorDispatcher = new AuthorizationDispatcher(14, onError);
                    // The success and error handlers are wrapped in dispatchers, so the activity
                    // is called back in both cases.
                    ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(successDispatcher, errorDispatcher);
                    accessTokenSingle.subscribe(disposable);
                    // Added to the activity's composite disposable so it can be disposed together
                    // with the other subscriptions held there.
                    activity.compositeDisposable.add(disposable);
                } else {
                    activity.finish();
                    return true;
                }
            } else {
                activity.finish();
                return true;
            }
        }
        // Also reached after a token request starts, so the WebView still loads the callback URL
        // in that case.
        return false;
    }
}
