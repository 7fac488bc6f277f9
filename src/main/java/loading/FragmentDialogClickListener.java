package loading;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * R8 lambda group of dialog button listeners (fragment, kind). The only one built is kind 2, the
 * taxi order screen's "turn on GPS" answer: it opens the system location settings and closes the
 * dialog.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Fragment) target).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }
}
