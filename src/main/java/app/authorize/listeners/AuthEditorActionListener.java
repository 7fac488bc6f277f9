/*
 * Turns the soft keyboard's done action into a form submission on one of five auth or settings
 * fragments. The constructor fixes a fragment and a type code. onEditorAction switches on that
 * code, casts the fragment to the matching class and calls its submit method. It returns true only
 * when it acted, so the system skips its own default handling only for the done key.
 */
package app.authorize.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submits the form of the selected fragment when the keyboard's done action (6) is pressed.
 */
public final class AuthEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Selects the target: 0 forgot password, 1 login, 2 register, 3 change email, and any other
     * value change password.
     */
    public final int type;
    /**
     * Must be an instance of the class that type selects, or the cast in onEditorAction throws
     * ClassCastException.
     */
    public final Fragment fragment;

    /**
     * Argument order is fragment first, then the type code.
     */
    public AuthEditorActionListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Shared across branches: number stays null unless the action is IME_ACTION_DONE, and z is
        // the handled flag returned to the system.
        Number number = null;
        boolean z = false;
        Fragment fragment = this.fragment;
        // Each branch repeats the same done check; only the cast and the method called differ.
        switch (this.type) {
            case 0: {
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) fragment;
                // Throws if the fragment is null, and this happens before the action id is looked
                // at.
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                // Boxing the action id lets number stay null as the not-done marker; the intValue
                // call does not affect the result.
                Number actionId = i;
                actionId.intValue();
                // Example: with i = 6 (done) the form is submitted and true is returned; with next
                // (5) or unspecified (0) nothing runs and false is returned.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    number = actionId;
                }
                if (number != null) {
                    number.intValue();
                    forgotPasswordFragment.onSendClicked();
                    z = true;
                }
                return z;
            }
            case 1: {
                LoginFragment loginFragment = (LoginFragment) fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Number actionId = i;
                actionId.intValue();
                if (i == EditorInfo.IME_ACTION_DONE) {
                    number = actionId;
                }
                if (number != null) {
                    number.intValue();
                    loginFragment.attemptLogin();
                    z = true;
                }
                return z;
            }
            case 2: {
                RegisterFragment registerFragment = (RegisterFragment) fragment;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                Number actionId = i;
                actionId.intValue();
                if (i == EditorInfo.IME_ACTION_DONE) {
                    number = actionId;
                }
                if (number != null) {
                    number.intValue();
                    // For registration the done key calls goToNextStep rather than a submit
                    // method.
                    registerFragment.goToNextStep();
                    z = true;
                }
                return z;
            }
            case 3: {
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) fragment;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                Number actionId = i;
                actionId.intValue();
                if (i == EditorInfo.IME_ACTION_DONE) {
                    number = actionId;
                }
                if (number != null) {
                    number.intValue();
                    changeEmailFragment.attemptEmailChange();
                    z = true;
                }
                return z;
            }
            // Any type outside 0 to 3 lands here and casts to ChangePasswordFragment, which throws
            // ClassCastException if the fragment is another class.
            default: {
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) fragment;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                Number actionId = i;
                actionId.intValue();
                if (i == EditorInfo.IME_ACTION_DONE) {
                    number = actionId;
                }
                if (number != null) {
                    number.intValue();
                    changePasswordFragment.attemptChangePassword();
                    z = true;
                }
                return z;
            }
        }
    }
}
