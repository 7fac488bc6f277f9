/*
 * Pops the navigation back stack of the form response fragment it was built with whenever its
 * dialog is dismissed.
 */
package app.forms2;

import android.content.DialogInterface;

import com.quaderel.app.ui.event.forms.response.FormResponseFragment;
import app.util.NavControllerExtensionsKt;

public final class FormResponseDismissListener implements DialogInterface.OnDismissListener {
    public final FormResponseFragment fragment;

    public FormResponseDismissListener(FormResponseFragment formResponseFragment) {
        this.fragment = formResponseFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FormResponseFragment formResponseFragment = this.fragment;
        // The fragment is read from the field at dismissal time, so the pop acts on that
        // fragment's own NavController.
        NavControllerExtensionsKt.findNavController(formResponseFragment).popBackStack();
    }
}
