/*
 * Bundles a list of meeting records with a list of users as one value. The two lists are
 * independent fields, with no per-meeting link between them.
 */
package business.matching.models;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.user.UserDB;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PelraVanMeetingsWithUsers {

    @NotNull
    public final List<PelraVanMeetingDB> meetings;

    @NotNull
    public final List<UserDB> users;

    /**
     * No null checks run here, and both lists are kept by reference.
     */
    public PelraVanMeetingsWithUsers(@NotNull ArrayList meetings, @NotNull ArrayList users) {
        this.meetings = meetings;
        this.users = users;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PelraVanMeetingsWithUsers)) {
            return false;
        }

        PelraVanMeetingsWithUsers that = (PelraVanMeetingsWithUsers) other;

        if (!Intrinsics.areEqual(this.meetings, that.meetings)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.users, that.users)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Two empty lists each hash to 1 under the List contract, giving 1 * 31 + 1 = 32. Two
        // holders built from empty lists are also equal.
        return (this.meetings.hashCode() * 31) + this.users.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "PelraVanMeetingsWithUsersDB(meetings=" + this.meetings + ", users=" + this.users + ')';
    }
}
