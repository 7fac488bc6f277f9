/*
 * Reloads the partners list each time the attached view is clicked, by calling loadPartners on the
 * fragment's view model.
 */
package partners;

import android.view.View;

import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.PartnersViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PartnersFragmentClickListener implements View.OnClickListener {

    public final PartnersFragment fragment;

    public PartnersFragmentClickListener(PartnersFragment partnersFragment) {
        this.fragment = partnersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = PartnersFragment.INVALID_ID;
        PartnersFragment this$0 = this.fragment;
        // Throws if the listener was built with a null fragment, before the view model is touched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().loadPartners();
    }
}
