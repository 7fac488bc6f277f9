/*
 * Thread counterpart of the comment option state: a thread id, a UserDomainModel and an ownership
 * flag, all of which take part in equality and hashing.
 */
package app.bralavo.state;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShowThreadOptionPopup extends BralaVoState {

    public final int threadId;
    public final UserDomainModel user;
    public final boolean isThreadOwner;

    public ShowThreadOptionPopup(int threadId, UserDomainModel user, boolean isThreadOwner) {
        super();
        this.threadId = threadId;
        this.user = user;
        this.isThreadOwner = isThreadOwner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowThreadOptionPopup)) return false;
        ShowThreadOptionPopup that = (ShowThreadOptionPopup) obj;
        // Primitive fields are compared with != and the user through Intrinsics.areEqual, which
        // accepts null on either side.
        if (threadId != that.threadId) return false;
        if (!Intrinsics.areEqual(user, that.user)) return false;
        if (isThreadOwner != that.isThreadOwner) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Id 3, user hash 4 and owner false give (3 * 31 + 4) * 31 + 0 = 3007; a null user throws
        // NullPointerException here.
        int result = threadId;
        result = 31 * result + user.hashCode();
        result = 31 * result + (isThreadOwner ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShowThreadOptionPopup(threadId=").append(threadId).append(", user=").append(user).append(", isThreadOwner=").append(isThreadOwner).append(')');
        return sb.toString();
    }
}
