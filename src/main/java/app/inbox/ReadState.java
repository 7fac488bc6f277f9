/*
 * A ThreadDetail variant that holds one read flag and is compared, hashed and printed by that flag
 * alone.
 */
package app.inbox;

import app.navigation.NavigationHelpers;

public final class ReadState extends ThreadDetail {
    public final boolean isRead;

    public ReadState(boolean z) {
        super();
        this.isRead = z;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0; the extra branch returns the same 1 the flag already
        // produced, so the result is always 0 or 1, matching equals on the flag.
        int isRead = this.isRead ? 1 : 0;
        if (isRead != 0) {
            return 1;
        }
        return isRead;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder().append("ReadState(isRead="), this.isRead, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadState) || this.isRead != ((ReadState) obj).isRead) {
            return false;
        }
        return true;
    }
}
