/*
 * A QrCodeResult variant that holds a non-null Event; equality, hash and toString are delegated to
 * that event.
 */
package app.navigation.qrcode;

import qrcodemodel.Event;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeValid extends QrCodeResult {
    public final Event qrCode;

    public QrCodeValid(Event event) {
        super();
        // Rejecting null here keeps hashCode and equals free of null checks; two values are equal
        // exactly when their events are equal by Event.equals.
        Intrinsics.checkNotNullParameter(event, "qrCode");
        this.qrCode = event;
    }

    @Override
    public final int hashCode() {
        return this.qrCode.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("QrCodeValid(qrCode=").append(this.qrCode).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrCodeValid) || !Intrinsics.areEqual((Object) this.qrCode, (Object) ((QrCodeValid) obj).qrCode)) {
            return false;
        }
        return true;
    }
}
