/*
 * Pairs one AlreNorPostDB with its UserDB, where the user may be absent, and defines equality and
 * hashing over both.
 */
package app.agenda;

import com.quaderel.data.database.model.session.AlreNorPostDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;

public final class AlreNorPostWithUserDB {

    public final AlreNorPostDB alreNorPost;
    public final UserDB user;

    public AlreNorPostWithUserDB(AlreNorPostDB alreNorPost,
            UserDB user) {
        // Only the post is required; user stays nullable, and both equals and hashCode accept it
        // being null.
        Intrinsics.checkNotNullParameter(alreNorPost, "alreNorPost");

        this.alreNorPost = alreNorPost;
        this.user = user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AlreNorPostWithUserDB)) {
            return false;
        } else {
            AlreNorPostWithUserDB that = (AlreNorPostWithUserDB)other;
            if (!Intrinsics.areEqual(this.alreNorPost, that.alreNorPost)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.user, that.user);
            }
        }
    }

    /**
     * The result is the post hash times 31 plus the user hash, with a missing user counted as 0. A
     * post hashing to 10 with no user gives 310.
     */
    public int hashCode() {
        int result = this.alreNorPost.hashCode() * 31;
        UserDB userValue = this.user;
        int userHash;
        if (userValue == null) {
            userHash = 0;
        } else {
            userHash = userValue.hashCode();
        }

        return result + userHash;
    }

    @Override
    public String toString() {
        return "AlreNorPostWithUserDB(alreNorPost=" + this.alreNorPost + ", user=" + this.user + ")";
    }
}
