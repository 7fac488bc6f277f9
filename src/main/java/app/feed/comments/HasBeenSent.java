/*
 * Immutable value recording whether something has been sent. Its equality, hash and text form
 * depend only on that flag.
 */
package app.feed.comments;

import support.SupportUtils;

public final class HasBeenSent extends ChangePasswordFragmentTag {
    public final boolean isSent;

    public HasBeenSent(boolean isSent) {
        this.isSent = isSent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HasBeenSent)) {
            return false;
        }
        HasBeenSent hasBeenSent = (HasBeenSent) obj;
        return this.isSent == hasBeenSent.isSent;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, which agrees with equals, since equals compares only
        // isSent.
        return this.isSent ? 1 : 0;
    }

    @Override
    public final String toString() {
        return SupportUtils.appendAndClose(new StringBuilder("HasBeenSent(isSent="), this.isSent, ')');
    }
}
