/*
 * Reader UI state carrying an optional message. Null is accepted, so equality uses the null-safe
 * Intrinsics.areEqual and the hash falls back to 0.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;

public final class TreasureHuntQrCodeError extends QrReaderUIModel {
    public final String message;

    /**
     * The message is stored without a null check, so every method below must tolerate null.
     */
    public TreasureHuntQrCodeError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreasureHuntQrCodeError)) {
            return false;
        }
        TreasureHuntQrCodeError treasureHuntQrCodeError = (TreasureHuntQrCodeError) other;
        return Intrinsics.areEqual(this.message, treasureHuntQrCodeError.message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // A null message hashes to 0; otherwise the String hash is used, which matches equals
        // treating two nulls as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendObjectChar(new StringBuilder("TreasureHuntQrCodeError(message="), this.message, ')');
    }
}
