/*
 * One listener class serves several controls on the registration screen, and the action code given
 * at construction picks what a click does. Code 0 hides the keyboard, sets a cancelled result and
 * finishes the activity. Code 1 moves to the next step, and code 2 starts a Facebook login. Code 3
 * opens the LinkedIn activity for a result, and any other code toggles password masking.
 */
package app.register.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;


import com.facebook.login.LoginManager;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; every value outside 0 to 3 falls to the password toggle in the default
     * branch.
     */
    public final int action;
    public final RegisterFragment fragment;

    public RegisterFragmentClickListener(RegisterFragment registerFragment, int i) {
        this.action = i;
        this.fragment = registerFragment;
    }

    public final void onClick(View view) {
        int action = this.action;
        // Cursor position used by the password toggle; it stays 0 when the field's text is null.
        int selection = 0;
        RegisterFragment registerFragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                UiExtensionsKt.hideKeyboard(registerFragment);
                // getActivity is null-checked each time because it returns null while the fragment
                // is not attached. The result is set before finish so that the caller receives it.
                Activity activity = registerFragment.getActivity();
                if (activity != null) {
                    // RESULT_CANCELED tells the caller that registration was abandoned.
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                Activity activity2 = registerFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                registerFragment.goToNextStep();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // Clear any previous Facebook session before starting a new login; only the email
                // permission is requested.
                LoginManager loginManager = LoginManager.getInstance();
                loginManager.logOut();
                loginManager.logInWithReadPermissions(registerFragment, CollectionsKt.listOf("email"));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                Context context = registerFragment.getContext();
                // 6742 is the request code; the fragment's result handling has to check for this
                // same number to pick up the LinkedIn outcome.
                registerFragment.startActivityForResult(new Intent(context, LinkedInActivity.class), 6742);
                return;
            default:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // A null transformation means the password is shown in plain text, so installing a
                // PasswordTransformationMethod masks it. Otherwise, clearing the transformation
                // reveals the text.
                if (((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).getTransformationMethod() == null) {
                    ((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    ((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).setTransformationMethod(null);
                }
                // After the toggle, the cursor is put after the last character, for example at
                // position 8 for an eight-character password.
                MaterialEditText materialEditText = (MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text);
                Editable text = ((MaterialEditText) registerFragment.findViewCached(R.id.register_password_edit_text)).getText();
                if (text != null) {
                    selection = text.length();
                }
                materialEditText.setSelection(selection);
                return;
        }
    }
}
