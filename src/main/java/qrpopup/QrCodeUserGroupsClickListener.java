package qrpopup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.qrcode.usergroups.QrCodeUserGroupsSuccessDialogArgs;
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;

/**
 * The user-groups success popup's buttons: kind 0 (done) closes the popup; kind 1 opens the popup's
 * deep link, a link of this app, then closes it.
 */
public final class QrCodeUserGroupsClickListener implements View.OnClickListener {
    public final QrCodeUserGroupsSuccessDialog dialog;
    public final int kind;

    public QrCodeUserGroupsClickListener(QrCodeUserGroupsSuccessDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            String deepLink = QrCodeUserGroupsSuccessDialogArgs.fromBundle(dialog.requireArguments()).deepLink;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.setPackage(view.getContext().getPackageName());
            view.getContext().startActivity(intent);
        }
        BaseDialogFragment.Companion.dismissDialog(dialog);
    }
}
