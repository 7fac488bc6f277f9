/*
 * Reader UI state carrying an optional message. The message may be null, and equals, hashCode and
 * toString all handle that case.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;

public final class PrinterError extends QrReaderUIModel {
    public final String message;

    /**
     * There is no null check, so a null message is allowed. hashCode maps it to 0, and equals
     * treats two null messages as equal.
     */
    public PrinterError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrinterError)) {
            return false;
        }
        PrinterError printerError = (PrinterError) other;
        return Intrinsics.areEqual(this.message, printerError.message);
    }

    @Override
    public final int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendObjectChar(new StringBuilder("PrinterError(message="), this.message, ')');
    }
}
