package app.register.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import auth.AuthState;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;
import com.google.android.gms.internal.measurement.h3_2;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import intervals.CharInterval;
import intervals.IntInterval;
import io.fotoapparat.selector.a_2;
import kotlin.collections.e_2;
import kotlin.text.b_2;
import login.FacebookLoginManager;
import login.FragmentStarter;
import loginsupport.LoginManagerProvider;
import pkce.CodeChallengeUtils;
import randomness.RandomSource;
import ranges.BannerPlacement;
import kotlin.jvm.internal.Intrinsics;
import session.AccessTokenStore;
import session.ProfileStore;
import session.SdkSettings;

public final class RegisterFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterFragment fragment;

    public RegisterFragmentClickListener(RegisterFragment registerFragment, int i) {
        this.action = i;
        this.fragment = registerFragment;
    }

    /**
     * Dispatches on the action index fixed at construction: 0 closes, 1 goes next, 2 starts a
     * Facebook login, 3 starts LinkedIn, anything else toggles password visibility.
     */
    public final void onClick(View view) {
        Set set;
        int action = this.action;
        int selection = 0;
        RegisterFragment registerFragment = this.fragment;
        switch (action) {
            case 0:
                int placeholderClose = RegisterFragment.placeholder;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                UiExtensionsKt.hideKeyboard(registerFragment);
                // getActivity can be null once the fragment is detached, so both the result and
                // finish are guarded.
                Activity activity = registerFragment.getActivity();
                if (activity != null) {
                    // Result code 0 is Activity.RESULT_CANCELED, telling the caller that
                    // registration was abandoned.
                    activity.setResult(0);
                }
                Activity activity2 = registerFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 1:
                int placeholderNext = RegisterFragment.placeholder;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                registerFragment.onNextClicked();
                return;
            case 2:
                int placeholderFacebook = RegisterFragment.placeholder;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                LoginManagerProvider provider = FacebookLoginManager.provider;
                FacebookLoginManager loggedOutManager = provider.getInstance();
                // Clear any previous Facebook session before starting a new login.
                AccessTokenStore tokenStore = AccessTokenStore.companion.getInstance();
                tokenStore.setCurrentToken(null, true);
                AuthState.setAuthToken(null);
                ProfileStore.companion.getInstance().setCurrentProfile(null, true);
                // Express login is switched off after the token and profile are cleared, so the
                // new login cannot reuse the old session.
                SharedPreferences.Editor edit = loggedOutManager.sharedPreferences.edit();
                edit.putBoolean("express_login_allowed", false);
                edit.apply();
                FacebookLoginManager loginManager = provider.getInstance();
                // Only the email permission is requested; openid is added below.
                List permissions = a_2.o("email");
                h3_2 starter = new h3_2(registerFragment);
                FacebookLoginManager.validatePermissions(permissions);
                // This UUID is the nonce; a nonce that is empty or contains a space fails the
                // requirement check below.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                // Code verifier: 43 to 128 random characters from the allowed set.
                IntInterval lengthRange = new IntInterval(43, 128);
                int length = BannerPlacement.randomInt(RandomSource.DEFAULT, lengthRange);
                List letters = e_2.k0(new CharInterval('a', 'z'), new CharInterval('A', 'Z'));
                // Allowed set is digits, both letter cases and the four symbols - . _ ~, 66
                // characters in all.
                List allowedChars = e_2.n0(e_2.n0(e_2.n0(e_2.n0(e_2.m0(new CharInterval('0', '9'), letters), '-'), '.'), '_'), '~');
                ArrayList arrayList = new ArrayList(length);
                int index = 0;
                while (index < length) {
                    arrayList.add(Character.valueOf(((Character) e_2.o0(allowedChars, RandomSource.DEFAULT)).charValue()));
                    index++;
                }
                String codeVerifier = e_2.b0(arrayList, "", null, null, null, 62);
                // Both the nonce and the verifier must pass, otherwise IllegalArgumentException is
                // thrown and no login starts.
                if (!(uuid.length() == 0 ? false : b_2.U(uuid, ' ', 0, false, 6) < 0) ? false : CodeChallengeUtils.isValid(codeVerifier)) {
                    HashSet hashSet = new HashSet(permissions);
                    // openid is always added so the request asks for an ID token alongside email.
                    hashSet.add("openid");
                    Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
                    Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(permissions)");
                    CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                    String codeChallenge;
                    try {
                        set = unmodifiableSet;
                        // If hashing fails, the verifier itself is sent as the challenge with
                        // method PLAIN.
                        codeChallenge = CodeChallengeUtils.createChallenge(codeVerifier, codeChallengeMethod);
                    } catch (FacebookException e) {
                        codeChallenge = codeVerifier;
                        codeChallengeMethod = CodeChallengeMethod.PLAIN;
                        set = unmodifiableSet;
                    }
                    Object creator = LoginClient.Request.CREATOR;
                    LoginBehavior loginBehavior = loginManager.loginBehavior;
                    Set requestPermissions = e_2.D0(set);
                    DefaultAudience defaultAudience = loginManager.defaultAudience;
                    String str = loginManager.authType;
                    String applicationId = SdkSettings.getApplicationId();
                    // A second random UUID, separate from the nonce, is used as this request's own
                    // identifier.
                    String uuid2 = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid2, "randomUUID().toString()");
                    LoginTargetApp loginTargetApp = loginManager.loginTargetApp;
                    LoginClient.Request request = new LoginClient.Request(loginBehavior, requestPermissions, defaultAudience, str, applicationId, uuid2, loginTargetApp, uuid, codeVerifier, codeChallenge, codeChallengeMethod);
                    request.setRerequest(AuthState.isAccessTokenActive());
                    request.setMessengerPageId(null);
                    request.setResetMessengerState(false);
                    request.setFamilyLogin(false);
                    request.setShouldSkipAccountDeduplication(false);
                    loginManager.startLogin(new FragmentStarter(starter), request);
                    return;
                }
                throw new IllegalArgumentException("Failed requirement.".toString());
            case 3:
                int placeholderLinkedIn = RegisterFragment.placeholder;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                Context context = registerFragment.getContext();
                // 6742 is the request code the fragment must match in onActivityResult to get the
                // LinkedIn result.
                registerFragment.startActivityForResult(new Intent(context, LinkedInActivity.class), 6742);
                return;
            default:
                int placeholderToggle = RegisterFragment.placeholder;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // A null transformation means the password is shown, so this masks it; otherwise
                // it unmasks it.
                if (((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).getTransformationMethod() == null) {
                    ((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    ((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).setTransformationMethod(null);
                }
                MaterialEditText materialEditText = (MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text);
                Editable text = ((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).getText();
                if (text != null) {
                    selection = text.length();
                }
                // The cursor moves to the end of the text, or to 0 when the text is null, because
                // replacing the transformation method moves it.
                materialEditText.setSelection(selection);
                return;
        }
    }
}
