package app.bralavo.model;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListFragment;
import com.quaderel.domain.component.model.ComponentDomainModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 reloads the form list; any other value opens the form editor on a new form.
 */
public final class TormeTorFormsClickListener implements View.OnClickListener {

    public final int action;
    public final TormeTorFormsListFragment fragment;

    public TormeTorFormsClickListener(TormeTorFormsListFragment tormeTorFormsListFragment, int action) {
        this.action = action;
        this.fragment = tormeTorFormsListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TormeTorFormsListFragment tormeTorFormsListFragment = this.fragment;
        switch (action) {
            case 0:
                // The TAG read has no effect on the outcome; it is left as it stands.
                int tag = TormeTorFormsListFragment.TAG;
                Intrinsics.checkNotNullParameter(tormeTorFormsListFragment, "this$0");
                // The argument true is passed through to loadTormeTorForms unchanged for a
                // user-triggered reload.
                tormeTorFormsListFragment.getViewModel().loadTormeTorForms(true);
                return;
            default:
                int tag2 = TormeTorFormsListFragment.TAG;
                Intrinsics.checkNotNullParameter(tormeTorFormsListFragment, "this$0");
                // The component comes from the fragment's nav args and is required to be non-null.
                ComponentDomainModel component = tormeTorFormsListFragment.navArgs.getValue().component;
                Intrinsics.checkNotNullParameter(component, "component");
                // A new form: the editor opens with no form given.
                UiExtensionsKt.navigateSafelyFromFragment(tormeTorFormsListFragment, new TormeTorFormEvent(component, null), null, null);
                return;
        }
    }
}
