/*
 * Handles clicks inside the QR code dialog: the mode chosen at construction decides whether a
 * click only closes the dialog or also starts the QR reader screen for a result. Both branches
 * close the dialog first, so the dialog is gone even when the reader cannot start.
 */
package app.qrcode;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;

public final class QrCodeDialogClickListener implements View.OnClickListener {

    // 0 closes the dialog and opens the QR reader, any other value only closes the dialog
    public final int mode;

    public final QrCodeDialogFragment fragment;

    public QrCodeDialogClickListener(QrCodeDialogFragment qrCodeDialogFragment, int n) {
        mode = n;
        fragment = qrCodeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Copied into a local so both branches work on the same fragment reference.
        QrCodeDialogFragment fragment = this.fragment;
        switch(mode) {
            case 0: {
                BaseDialogFragment.closeDialog(fragment);
                ComponentActivity activity = fragment.getActivity();
                // A fragment that is no longer attached has no activity, so in that case the click
                // only dismisses the dialog and no reader is opened.
                if (activity != null) {
                    Intent intent = new Intent(activity, QrReaderActivity.class);
                    // The same code is sent both as an extra and as the request code, so the
                    // result reaches the activity's onActivityResult under 24427.
                    intent.putExtra("extra_qr_request_code", 24427);
                    activity.startActivityForResult(intent, 24427);
                }
                return;
            }
            default:
                BaseDialogFragment.closeDialog(fragment);
                return;
        }
    }
}
