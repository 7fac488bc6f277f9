/*
 * Models one comment on a thread as an immutable value: its id and threadId, an optional author,
 * the message, creation and update timestamps, and a flag for whether it was fetched from the
 * backend. equals checks all seven fields and hashCode folds the same seven in the same order,
 * multiplying by 31 between steps. Two comments that differ only in a timestamp or in that flag
 * are therefore distinct values.
 */
package app.velvelix;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

public final class BralaVoCommentDomainModel {

    public final int id;
    public final int threadId;
    public final UserDomainModel user;
    public final String message;
    public final long createdAtTimestamp;
    public final long updatedAtTimestamp;
    public final boolean isFetchedFromBackend;

    /**
     * Only message is null-checked; user may be null, and hashCode treats a null user as 0.
     */
    public BralaVoCommentDomainModel(int id, int threadId, UserDomainModel user, String message, long createdAtTimestamp, long updatedAtTimestamp, boolean isFetchedFromBackend) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.threadId = threadId;
        this.user = user;
        this.message = message;
        this.createdAtTimestamp = createdAtTimestamp;
        this.updatedAtTimestamp = updatedAtTimestamp;
        this.isFetchedFromBackend = isFetchedFromBackend;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BralaVoCommentDomainModel)) {
            return false;
        }
        BralaVoCommentDomainModel feedwallcommentdomainmodel = (BralaVoCommentDomainModel)obj;
        if (id != feedwallcommentdomainmodel.id) {
            return false;
        }
        if (threadId != feedwallcommentdomainmodel.threadId) {
            return false;
        }
        // Intrinsics.areEqual lets two comments with null users match; a null user and a non-null
        // user never do.
        if (!Intrinsics.areEqual(user, feedwallcommentdomainmodel.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, feedwallcommentdomainmodel.message)) {
            return false;
        }
        if (createdAtTimestamp != feedwallcommentdomainmodel.createdAtTimestamp) {
            return false;
        }
        if (updatedAtTimestamp != feedwallcommentdomainmodel.updatedAtTimestamp) {
            return false;
        }
        // The backend flag takes part in equality, so the same id and text stored once with the
        // flag set and once without are two unequal values.
        if (isFetchedFromBackend != feedwallcommentdomainmodel.isFetchedFromBackend) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The seed is (id * 31 + threadId) * 31, plus the user's hash (0 when null), times 31; it
        // is passed with message to scaledHash. For example, id 1, threadId 2 and no user give 33
        // * 31 = 1023, and then 1023 * 31 = 31713.
        int i = NavigationHelpers.scaledHash(message, ((user == null ? 0 : user.hashCode()) + (id * 31 + threadId) * 31) * 31, 31);
        // Each long timestamp is folded to an int as (v ^ v >>> 32), the same fold as
        // Long.hashCode. For example, 5 stays 5, while 4294967297, whose high and low words are
        // both 1, folds to 0. The backend flag adds 1 at the very end.
        return ((i + (int) (createdAtTimestamp ^ createdAtTimestamp >>> 32)) * 31 + (int) (updatedAtTimestamp ^ updatedAtTimestamp >>> 32)) * 31 + (isFetchedFromBackend ? 1 : 0);
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("BralaVoCommentDomainModel(id=");
        stringbuilder.append(id);
        stringbuilder.append(", threadId=");
        stringbuilder.append(threadId);
        stringbuilder.append(", user=");
        stringbuilder.append(user);
        stringbuilder.append(", message=");
        stringbuilder.append(message);
        stringbuilder.append(", createdAtTimestamp=");
        stringbuilder.append(createdAtTimestamp);
        stringbuilder.append(", updatedAtTimestamp=");
        stringbuilder.append(updatedAtTimestamp);
        stringbuilder.append(", isFetchedFromBackend=");
        // The flag and the closing ')' go through NavigationHelpers.appendBooleanChar, and its
        // String is returned as the result.
        return NavigationHelpers.appendBooleanChar(stringbuilder, isFetchedFromBackend, ')');
    }
}
