/*
 * On click, takes the component from the fragment's navigation arguments and hands it to its view
 * model's init, so those arguments must be readable then.
 */
package app.telberia;

import android.view.View;

import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;

public final class JalveTecInitClickListener implements View.OnClickListener {
    public final JalveTecFragment fragment;

    public JalveTecInitClickListener(JalveTecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getJalveTecViewModel().init(fragment.getNavArgs().component);
    }
}
