/*
 * Holds the navigation arguments of the QR code dialog and rebuilds them from a Bundle. fromBundle
 * requires the QR code string and fills each missing optional key with a default: null for the
 * title and description, true for both visibility flags. The class has value semantics: equals,
 * hashCode and toString cover all five fields.
 */
package app.qrcode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeDialogFragmentArgs implements NavArgs {
    public final String qrCode;
    public final String title;
    public final String description;
    public final boolean scanButtonVisible;
    public final boolean descriptionVisible;

    public QrCodeDialogFragmentArgs(String qrCode,
                                    String title,
                                    String description,
                                    boolean scanButtonVisible,
                                    boolean descriptionVisible) {
        this.qrCode = qrCode;
        this.title = title;
        this.description = description;
        this.scanButtonVisible = scanButtonVisible;
        this.descriptionVisible = descriptionVisible;
    }

    /**
     * Throws IllegalArgumentException when qr_code is absent or null; the other keys are never
     * required.
     */
    public static final QrCodeDialogFragmentArgs fromBundle(Bundle bundle) {
        String qrCode;
        String title;
        String description;
        boolean scanButtonVisible;
        boolean descriptionVisible;
        // Both the missing-key case and the null-value case throw. So every instance built here
        // has a non-null qrCode.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", QrCodeDialogFragmentArgs.class, "qr_code")) {
            qrCode = bundle.getString("qr_code");
            if (qrCode == null) {
                throw new IllegalArgumentException("Argument \"qr_code\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qr_code\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds null still gives a null title. This is the same result
        // as a missing key.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
        } else {
            title = null;
        }
        if (bundle.containsKey("description")) {
            description = bundle.getString("description");
        } else {
            description = null;
        }
        // Without the key, the scan button defaults to visible. For example, a bundle holding only
        // qr_code gives scanButtonVisible true and descriptionVisible true.
        if (bundle.containsKey("scan_button_visible")) {
            scanButtonVisible = bundle.getBoolean("scan_button_visible");
        } else {
            scanButtonVisible = true;
        }
        if (bundle.containsKey("description_visible")) {
            descriptionVisible = bundle.getBoolean("description_visible");
        } else {
            descriptionVisible = true;
        }
        return new QrCodeDialogFragmentArgs(qrCode, title, description, scanButtonVisible, descriptionVisible);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QrCodeDialogFragmentArgs)) return false;
        QrCodeDialogFragmentArgs that = (QrCodeDialogFragmentArgs) o;
        // Intrinsics.areEqual compares the strings null-safely, so two null titles or descriptions
        // count as equal.
        return Intrinsics.areEqual(qrCode, that.qrCode) &&
                Intrinsics.areEqual(title, that.title) &&
                Intrinsics.areEqual(description, that.description) &&
                scanButtonVisible == that.scanButtonVisible &&
                descriptionVisible == that.descriptionVisible;
    }

    @Override
    public final int hashCode() {
        // qrCode is hashed without a null check because fromBundle guarantees it is non-null. Each
        // boolean adds 1 or 0. For example, qrCode "a" (97) with null title and description and
        // both flags true gives 97, 3007, 93217, 2889728, then 89581569.
        int result = qrCode.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (scanButtonVisible ? 1 : 0);
        result = 31 * result + (descriptionVisible ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Null title or description print as the text "null".
        return "QrCodeDialogFragmentArgs(" +
                "qrCode=" + qrCode +
                ", title=" + title +
                ", description=" + description +
                ", scanButtonVisible=" + scanButtonVisible +
                ", descriptionVisible=" + descriptionVisible +
                ')';
    }
}
