/*
 * Click listener for two GDPR screen controls, chosen by the action number. Action 0 navigates up
 * through the fragment's NavController; any other value asks the fragment's view model to submit.
 */
package gdpr;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;

public final class GdprClickListener implements View.OnClickListener {
    public final int action;
    public final GdprFragment fragment;

    public GdprClickListener(GdprFragment gdprFragment, int i) {
        this.action = i;
        this.fragment = gdprFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // findNavController throws IllegalStateException if the fragment is not hosted in
                // a navigation graph.
                FragmentKt.findNavController(this.fragment).navigateUp();
                break;
            default:
                this.fragment.getViewModel().submit();
                break;
        }
    }
}
