/*
 * Handles clicks on the login screen, picking its behaviour from the action code given at
 * construction. Each branch works on the held LoginFragment. Code 0 submits the login, 1 starts a
 * Facebook login with a fresh nonce and PKCE verifier, 2 opens LinkedInActivity for a result, 3
 * calls swapMagicLinkMode on the view model, 4 cancels and closes the activity, and 5 navigates to
 * the forgot password screen. Any other code toggles password visibility. The branches share
 * nothing beyond the fragment and its activity.
 */
package app.navigation.authorize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import fbcore.FacebookCallbackManager;
import fbcore.ProfileHolder;
import fbcore.SdkConfig;
import fbcore.TokenManager;
import fblogin.ActivityLoginDelegate;
import fblogin.FacebookLoginManager;
import fbtoken.SessionTokens;
import loginprovider.FacebookLoginManagerProvider;
import app.util.NavControllerExtensionsKt;
import pkce.PkceHelper;
import random.RandomSource;
import ranges.CharBounds;
import ranges.IntBounds;
import rangeutils.BannerPlacement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.CollectionsKt;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes for the life of the listener.
     */
    public final int action;
    public final LoginFragment fragment;

    @Override
    public final void onClick(View v) {
        int currentAction = this.action;
        LoginFragment loginFragment = this.fragment;
        switch (currentAction) {
            case 0: {
                int i = LoginFragment.INIT_MARKER;
                // Fails fast if the listener was built with a null fragment; each branch repeats
                // this check before using the fragment.
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.submitLogin();

                return;
            }

            // Facebook login
            case 1: {

                int i = LoginFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");

                // log out of any previous Facebook session first
                FacebookLoginManagerProvider loginManager = FacebookLoginManager.companion;
                FacebookLoginManager loginConfiguration = loginManager.getInstance();
                TokenManager authenticationToken = TokenManager.companion.getInstance();
                // The current token is cleared, the session token and profile are set to null, and
                // express_login_allowed is stored as false. apply writes that preference
                // asynchronously.
                authenticationToken.setCurrentToken(null, true);
                SessionTokens.updateCurrentToken(null);
                ProfileHolder.companion.getInstance().setCurrentProfile(null, true);
                SharedPreferences.Editor editor = loginConfiguration.preferences.edit();
                editor.putBoolean("express_login_allowed", false);
                editor.apply();

                FacebookLoginManager fbRegistrationConfiguration = loginManager.getInstance();

                FacebookCallbackManager callbackManagerFb = (FacebookCallbackManager) loginFragment.callbackManager.getValue();
                List permissions = CollectionsKt.listOf("email");

                Intrinsics.checkNotNullParameter(callbackManagerFb, "callbackManager");
                // The login needs a host activity, so a detached fragment gets a FacebookException
                // instead of a login attempt.
                FragmentActivity activity = loginFragment.getActivity();
                if (activity == null) {

                    String message = Intrinsics.stringPlus(loginFragment, "Cannot obtain activity context on the fragment ");
                    throw new FacebookException(message);
                }

                FacebookLoginManager.validatePermissions(permissions);

                String codeVerifier;
                String codeChallenge;
                CodeChallengeMethod codeChallengeMethod;

                // The nonce is a random UUID string, which the check below requires to be
                // non-empty and free of spaces.
                String nonce = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(nonce, "randomUUID().toString()");
                // PKCE code verifier: 43 to 128 characters from the allowed set
                IntBounds range = new IntBounds(43, 128);
                // The length is drawn once from those bounds and then sizes both the buffer and
                // the loop below.
                int usedLength = BannerPlacement.randomInRange(RandomSource.DEFAULT, range);

                ArrayList charPool = kotlin.collections.e_2.k0(new CharBounds('a', 'z'), new CharBounds('A', 'Z'));
                ArrayList potentialPossibleCharacters = kotlin.collections.e_2.n0(kotlin.collections.e_2.n0(kotlin.collections.e_2.n0(kotlin.collections.e_2.n0(kotlin.collections.e_2.m0(new CharBounds('0',
                        '9'), charPool), '-'), '.'), '_'), '~');
                ArrayList generatedCode = new ArrayList(usedLength);

                int i2 = 0;
                while (i2 < usedLength) {
                    // Each position draws one character independently from
                    // potentialPossibleCharacters with the default random source, so characters
                    // may repeat.
                    generatedCode.add(Character.valueOf(((Character) kotlin.collections.CollectionsKt.random(potentialPossibleCharacters, RandomSource.DEFAULT)).charValue()));
                    ++i2;
                }

                // An empty separator, prefix and postfix with limit -1 (no limit) just concatenate
                // the characters. For example, a length of 50 gives a 50-character string that is
                // never cut off with the "..." marker.
                codeVerifier = kotlin.collections.CollectionsKt.joinToString(generatedCode,
                        "", "", "", -1, "...", null);
                boolean valueIf = !(nonce.length() == 0) && !(kotlin.text.StringsKt.indexOf(nonce, ' ', 0, false) >= 0);

                // Both the nonce check and PkceHelper.isValidCodeVerifier must pass; otherwise the
                // click ends in IllegalArgumentException and no request is started.
                if (!valueIf || !PkceHelper.isValidCodeVerifier(codeVerifier)) {

                    String message = "Failed requirement.".toString();
                    throw new IllegalArgumentException(message);
                }

                HashSet permissionSet = new HashSet(permissions);
                // openid is added to the requested permissions, so asking for email yields the set
                // {email, openid}. The set is wrapped unmodifiable before use.
                permissionSet.add("openid");
                Set grantedPermissions = Collections.unmodifiableSet(permissionSet);
                Intrinsics.checkNotNullExpressionValue(grantedPermissions, "unmodifiableSet(permissions)");
                // S256 is tried first. If generating the challenge throws FacebookException, the
                // code falls back to PLAIN with the verifier itself as the challenge.
                codeChallengeMethod = CodeChallengeMethod.S256;

                try {
                    codeChallenge = PkceHelper.generateCodeChallenge(codeVerifier, codeChallengeMethod);
                } catch (FacebookException e) {

                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                    codeChallenge = codeVerifier;
                }

                Object requestCreator = LoginClient.Request.CREATOR;
                LoginBehavior loginBehavior = fbRegistrationConfiguration.loginBehavior;
                Set requestPermissions = kotlin.collections.CollectionsKt.toSet(grantedPermissions);
                DefaultAudience defaultAudience = fbRegistrationConfiguration.defaultAudience;
                String authType = fbRegistrationConfiguration.authType;
                String applicationId = SdkConfig.getApplicationId();
                // A second, independent UUID is passed as the request's auth id, separate from the
                // nonce.
                String authId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(authId, "randomUUID().toString()");
                LoginTargetApp targetApp = fbRegistrationConfiguration.loginTargetApp;
                // The request combines the manager's configured behavior, audience, auth type and
                // target app with the application id and this run's nonce, verifier, challenge and
                // method. Verifier and challenge come from the same run so that they match.
                LoginClient.Request request = new LoginClient.Request(loginBehavior, requestPermissions, defaultAudience,
                        authType, applicationId, authId, targetApp, nonce, codeVerifier, codeChallenge, codeChallengeMethod);

                // Marked as a re-request when SessionTokens reports an active token at this point;
                // the remaining flags are set to fixed values.
                request.setRerequest(SessionTokens.isCurrentTokenActive());
                request.setMessengerPageId(null);
                request.setResetMessengerState(false);
                request.setFamilyLogin(false);
                request.setShouldSkipAccountDeduplication(false);

                // The login is started through a delegate wrapping the host activity and the
                // fragment's callback manager.
                fbRegistrationConfiguration.startLogin(new ActivityLoginDelegate(activity, callbackManagerFb), request);
                return;
            }



            case 2: {
                int i = LoginFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Context context = loginFragment.getContext();
                // Request code 6742 tags this launch, so code handling the returned result has to
                // check for that same value.
                loginFragment.startActivityForResult(new Intent(context, LinkedInActivity.class), 6742);
                return;
            }



            case 3: {

                int i = LoginFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Delegates entirely to swapMagicLinkMode; the listener keeps no mode state of its
                // own.
                loginFragment.getViewModel().swapMagicLinkMode();

                return;
            }



            case 4: {

                int i = LoginFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The keyboard is hidden before the activity is closed.
                UiExtensionsKt.hideKeyboard(loginFragment);
                Activity activity = loginFragment.getActivity();
                // The activity is closed as cancelled; each step is skipped if the fragment
                // is already detached.
                if (activity != null) activity.setResult(Activity.RESULT_CANCELED);

                Activity currentActivity = loginFragment.getActivity();
                if (currentActivity != null) currentActivity.finish();
                return;
            }



            case 5: {

                int i = LoginFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");

                // The forgot password screen receives the same source view tag that this login
                // screen was opened with.
                ViewTag sourceViewTag = loginFragment.getArgs().sourceViewTag;
                NavDirections action = new ActionLoginFragmentToForgotPasswordFragment(sourceViewTag);

                // Uses the NavController found for this fragment, so the direction's action id and
                // its source_view_tag bundle drive the navigation.
                NavControllerExtensionsKt.findNavController(loginFragment).navigate(action);

                return;
            }


            default: {

                // Any action value not matched above, such as 6 or -1, ends up here.
                int i = LoginFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");

                // A null transformation method means the password is shown as plain text, so it
                // gets masked; otherwise the mask is removed.
                if (((MaterialEditText)loginFragment.findCachedViewById(R.id.login_password_edit_text)).getTransformationMethod() == null) {

                    ((MaterialEditText)loginFragment.findCachedViewById(R.id.login_password_edit_text)).setTransformationMethod(new PasswordTransformationMethod());

                } else {
                    ((MaterialEditText)loginFragment.findCachedViewById(R.id.login_password_edit_text)).setTransformationMethod(null);
                }

                MaterialEditText editText = (MaterialEditText)loginFragment.findCachedViewById(R.id.login_password_edit_text);

                CharSequence password = ((MaterialEditText)loginFragment.findCachedViewById(R.id.login_password_edit_text)).getText();
                // Puts the cursor after the last character once the toggle is done; null text
                // places it at 0.
                editText.setSelection(password != null ? password.length() : 0);
            }
        }
    }

    /**
     * action picks the onClick branch. Values 0 to 5 have their own branches and all others fall
     * to the default.
     */
    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }
}
