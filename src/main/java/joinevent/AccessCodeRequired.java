/*
 * Join-event state saying an access code must be entered, with a flag for whether an error message
 * goes with it. Two instances are equal exactly when their flags match, and the hash and text form
 * follow that flag.
 */
package joinevent;

import app.navigation.NavigationHelpers;

public final class AccessCodeRequired extends JoinEventState {
    public final boolean withErrorMessage;

    public AccessCodeRequired(boolean z) {
        this.withErrorMessage = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessCodeRequired) || this.withErrorMessage != ((AccessCodeRequired) obj).withErrorMessage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when the flag is true and 0 when it is false, so equal states always hash
        // alike.
        int value = this.withErrorMessage ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("AccessCodeRequired(withErrorMessage="), this.withErrorMessage, ')');
    }
}
