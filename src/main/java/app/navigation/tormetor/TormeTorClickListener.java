/*
 * Handles clicks for two buttons on the lead scan fragment. Kind 0 reloads the lead scans through
 * the view model, passing true; any other kind starts QrReaderActivity for a result.
 */
package app.navigation.tormetor;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.quaderel.app.ui.event.tormetor.TormeTorFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TormeTorClickListener implements View.OnClickListener{

    public final int kind;
    public final TormeTorFragment fragment;

    public TormeTorClickListener(TormeTorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {

        int kind = this.kind;
        TormeTorFragment tormeTorFragment = fragment;
        switch (kind) {
            case 0:

                Intrinsics.checkNotNullParameter(tormeTorFragment, "this$0");
                tormeTorFragment.getTormeTorViewModel().loadLeadScans(true);
                break;


            default:

                Intrinsics.checkNotNullParameter(tormeTorFragment, "this$0");

                // getActivity returns null while the fragment is detached, and in that case the
                // click does nothing.
                ComponentActivity activity = tormeTorFragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, QrReaderActivity.class);
                    // The same code is sent as an extra and as the request code that comes back
                    // with the activity result.
                    intent.putExtra("extra_qr_request_code", 24427);
                    activity.startActivityForResult(intent, 24427);
                }
                break;

                }

    }
}
