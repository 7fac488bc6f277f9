/*
 * Navigation arguments for a dialog: a required int id and event colors, plus optional text and
 * deep link strings. fromBundle reads and validates them from a Bundle and throws when a required
 * one is missing or invalid. equals, hashCode and toString use all four fields.
 */
package app.qrcode.usergroups;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

public final class QrCodeUserGroupsSuccessDialogArgs implements NavArgs {

    public final int qrCodeId;

    public final EventColorsDomainModel eventColors;

    /**
     * Null when absent from the bundle; the same holds for deepLink.
     */
    public final String text;

    public final String deepLink;

    public QrCodeUserGroupsSuccessDialogArgs(int id, EventColorsDomainModel eventColorsDomainModel, String str, String link) {
        this.qrCodeId = id;
        this.eventColors = eventColorsDomainModel;
        this.text = str;
        this.deepLink = link;
    }

    /**
     * The id is checked first, then the optional strings are read, and event_colors is validated
     * last, so a bundle missing both required keys reports only qr_code_id.
     */
    public static final QrCodeUserGroupsSuccessDialogArgs fromBundle(Bundle bundle) {
        String str;
        String link;
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", QrCodeUserGroupsSuccessDialogArgs.class, "qr_code_id")) {
            // Bundle.getInt returns 0 when the stored value is not an int, so such an id becomes 0
            // rather than failing.
            int id = bundle.getInt("qr_code_id");
            // Optional: a missing key gives null, and getString also returns null when the key
            // holds a null or non-string value.
            if (bundle.containsKey("text")) {
                str = bundle.getString("text");
            } else {
                str = null;
            }
            if (bundle.containsKey("deep_link")) {
                link = bundle.getString("deep_link");
            } else {
                link = null;
            }
            if (!bundle.containsKey("event_colors")) {
                throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
                if (eventColorsDomainModel != null) {
                    return new QrCodeUserGroupsSuccessDialogArgs(id, eventColorsDomainModel, str, link);
                }
                throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qr_code_id\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrCodeUserGroupsSuccessDialogArgs)) {
            return false;
        }
        QrCodeUserGroupsSuccessDialogArgs qrCodeUserGroupsSuccessDialogArgs = (QrCodeUserGroupsSuccessDialogArgs) obj;
        return this.qrCodeId == qrCodeUserGroupsSuccessDialogArgs.qrCodeId && Intrinsics.areEqual(this.eventColors, qrCodeUserGroupsSuccessDialogArgs.eventColors) && Intrinsics.areEqual(this.text, qrCodeUserGroupsSuccessDialogArgs.text) && Intrinsics.areEqual(this.deepLink, qrCodeUserGroupsSuccessDialogArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier mix over qrCodeId, eventColors, text and deepLink, with null strings
        // counted as 0; for qrCodeId 2, colors hash E and both strings null the result is (E + 62)
        // * 31 * 31. eventColors must be non-null, which fromBundle ensures.
        int hashCode = (this.eventColors.hashCode() + (this.qrCodeId * 31)) * 31;
        String str = this.text;
        int textHash = 0;
        if (str != null) {
            textHash = str.hashCode();
        }
        int partial = (hashCode + textHash) * 31;
        String link = this.deepLink;
        int linkHash = 0;
        if (link != null) {
            linkHash = link.hashCode();
        }
        return partial + linkHash;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("QrCodeUserGroupsSuccessDialogArgs(qrCodeId=").append(this.qrCodeId).append(", eventColors=").append(this.eventColors).append(", text=").append(this.text).append(", deepLink="), this.deepLink, ')');
    }
}
