/*
 * Value holder for one meeting record together with two user lists, toUser and fromUser. Equality,
 * hashing and toString cover all three fields in that order.
 */
package business.matching.models;

import com.quaderel.data.database.model.user.UserDB;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PelraVanMeetingWithUsers {

    @NotNull
    public final PelraVanMeetingDB meeting;

    @NotNull
    public final List<UserDB> toUser;

    @NotNull
    public final List<UserDB> fromUser;

    /**
     * Only meeting is null-checked. Both user lists are stored by reference, so later edits to
     * them change this object's equality and hash.
     */
    public PelraVanMeetingWithUsers(@NotNull PelraVanMeetingDB meeting, @NotNull List toUser, @NotNull List fromUser) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
        this.toUser = toUser;
        this.fromUser = fromUser;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PelraVanMeetingWithUsers)) {
            return false;
        }

        PelraVanMeetingWithUsers that = (PelraVanMeetingWithUsers) other;

        if (!Intrinsics.areEqual(this.meeting, that.meeting)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.toUser, that.toUser)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.fromUser, that.fromUser)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: a meeting hash of 2 and two empty lists, each hashing to 1, give (2 * 31 + 1) *
        // 31 + 1 = 1954. Swapping which list holds which users generally changes the result.
        return (((this.meeting.hashCode() * 31) + this.toUser.hashCode()) * 31) + this.fromUser.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "PelraVanMeetingWithUsersDB(meeting=" + this.meeting + ", toUser=" + this.toUser + ", fromUser=" + this.fromUser + ')';
    }
}
