/*
 * Click handler bound to one ForgotPasswordFragment, choosing between its send action and upward
 * navigation by a type code fixed at construction.
 */
package app.authorize.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    // 0 submits the form, any other value navigates back.
    public final int type;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment forgotPasswordFragment, int i) {
        this.type = i;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The fragment is null-checked on each click, since the constructor does not check
                // it.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.onSendClicked();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // findNavController throws IllegalStateException if the fragment has no
                // NavController, for example when it is not hosted in a navigation graph.
                FragmentKt.findNavController(this.fragment).navigateUp();
                break;
            }
        }
    }
}
