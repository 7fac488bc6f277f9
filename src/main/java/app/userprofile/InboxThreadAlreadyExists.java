/*
 * Event carrying an inbox thread, with equals, hashCode and toString over that single field.
 */
package app.userprofile;

import app.domain.inbox.InboxThreadDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class InboxThreadAlreadyExists extends BookingOnBoardingDialogFragmentTag {

    /**
     * Not null-checked in the constructor, yet hashCode calls it directly, so it must be non-null.
     */
    public final InboxThreadDomainModel thread;

    public InboxThreadAlreadyExists(InboxThreadDomainModel threadDomainModel) {
        this.thread = threadDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxThreadAlreadyExists)) {
            return false;
        }
        // areEqual treats two null threads as equal.
        return Intrinsics.areEqual(this.thread, ((InboxThreadAlreadyExists) obj).thread);
    }

    @Override
    public final int hashCode() {
        return this.thread.hashCode();
    }

    @Override
    public final String toString() {
        return "InboxThreadAlreadyExists(thread=" + this.thread + ")";
    }
}
