/*
 * Turns a click into a request for a new form field. onClick passes the fragment stored at
 * construction through Checks.checkNotNullParameter, then calls getViewModel().addNewField() on
 * it.
 */
package tormetor.formeditor;

import android.view.View;

import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;

import runtime.Checks;

public final class AddFieldClickListener implements View.OnClickListener {

    public final TormeTorFormEditFragment fragment;

    public AddFieldClickListener(TormeTorFormEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int defaultValue = TormeTorFormEditFragment.DEFAULT_VALUE;
        TormeTorFormEditFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().addNewField();
    }
}
