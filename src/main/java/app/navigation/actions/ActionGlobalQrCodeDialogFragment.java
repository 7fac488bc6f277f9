/*
 * Carries the arguments for the global action to the QR code dialog: the required code text, an
 * optional title and description, and two visibility flags. getArguments copies all five into a
 * Bundle under snake_case keys, and equals and hashCode use the same five values; the action id is
 * fixed at construction.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalQrCodeDialogFragment implements NavDirections {
    public final String qrCode;
    public final String title;
    public final String description;
    public final boolean scanButtonVisible;
    public final boolean descriptionVisible;
    public final int actionId;

    public ActionGlobalQrCodeDialogFragment(String qrCode, String title, String description, boolean scanButtonVisible, boolean descriptionVisible) {
        // qrCode is the only argument checked for null, which lets hashCode call qrCode.hashCode()
        // without a guard; title and description may be null.
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        this.qrCode = qrCode;
        this.title = title;
        this.description = description;
        this.scanButtonVisible = scanButtonVisible;
        this.descriptionVisible = descriptionVisible;
        // Stored in a field although it never varies between instances, and not part of equals or
        // hashCode.
        this.actionId = R.id.action_global_qrCodeDialogFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalQrCodeDialogFragment)) {
            return false;
        }
        ActionGlobalQrCodeDialogFragment actionGlobalQrCodeDialogFragment = (ActionGlobalQrCodeDialogFragment) obj;
        if (!Intrinsics.areEqual(this.qrCode, actionGlobalQrCodeDialogFragment.qrCode) || !Intrinsics.areEqual(this.title, actionGlobalQrCodeDialogFragment.title) || !Intrinsics.areEqual(this.description, actionGlobalQrCodeDialogFragment.description) || this.scanButtonVisible != actionGlobalQrCodeDialogFragment.scanButtonVisible || this.descriptionVisible != actionGlobalQrCodeDialogFragment.descriptionVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("qr_code", this.qrCode);
        bundle.putString("title", this.title);
        bundle.putString("description", this.description);
        bundle.putBoolean("scan_button_visible", this.scanButtonVisible);
        bundle.putBoolean("description_visible", this.descriptionVisible);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example with qrCode "A" (hash 65), both optional strings null, scanButtonVisible true
        // and descriptionVisible false: 65*31 = 2015, 2015*31 = 62465, 62465*31 = 1936415,
        // (1936415+1)*31 = 60028896, plus 0 gives 60028896.
        int result = this.qrCode.hashCode() * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = (result + (this.scanButtonVisible ? 1 : 0)) * 31;
        return result + (this.descriptionVisible ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The debug string lists the fields in declaration order and prints null for a missing
        // title or description.
        return NavigationHelpers.appendBooleanChar(new StringBuilder("ActionGlobalQrCodeDialogFragment(qrCode=").append(this.qrCode).append(", title=")
                .append(this.title).append(", description=").append(this.description).append(", scanButtonVisible=").append(this.scanButtonVisible)
                .append(", descriptionVisible="), this.descriptionVisible, ')');
    }
}
