/*
 * A discussion post holding its id, message, creation timestamp, an optional author, a like count
 * and whether it is liked, compared as a value over all six fields. The author is the one field
 * that may be null: equals handles it through areEqual and hashCode counts a null user as 0.
 */
package discussion;

import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class AlreNorPostDomainModel {
    public final int id;
    public final String message;
    public final long createdAtTimestamp;
    public final UserDomainModel user;
    public final int likesCount;
    public final boolean isLiked;

    public AlreNorPostDomainModel(int id, String message, long createdAtTimestamp, UserDomainModel user, int likesCount, boolean isLiked) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.message = message;
        this.createdAtTimestamp = createdAtTimestamp;
        this.user = user;
        this.likesCount = likesCount;
        this.isLiked = isLiked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlreNorPostDomainModel)) {
            return false;
        }
        AlreNorPostDomainModel alreNorPostDomainModel = (AlreNorPostDomainModel) obj;
        return this.id == alreNorPostDomainModel.id && Intrinsics.areEqual((Object) this.message, (Object) alreNorPostDomainModel.message) && this.createdAtTimestamp == alreNorPostDomainModel.createdAtTimestamp && Intrinsics.areEqual((Object) this.user, (Object) alreNorPostDomainModel.user) && this.likesCount == alreNorPostDomainModel.likesCount && this.isLiked == alreNorPostDomainModel.isLiked;
    }

    public int hashCode() {
        int hashCode = ((this.id * 31) + this.message.hashCode()) * 31;
        UserDomainModel userDomainModel = this.user;
        // Continues the 31-multiplier fold over the timestamp's Long hash, the user (0 when null)
        // and likesCount.
        int hashCode2 = ((((((hashCode + Long.valueOf(this.createdAtTimestamp).hashCode()) * 31) + (userDomainModel == null ? 0 : userDomainModel.hashCode())) * 31) + this.likesCount) * 31);
        boolean z = this.isLiked;
        if (z) {
            z = true;
        }
        // The flag adds 1 when true and 0 when false; for id 1, message "a", timestamp 0, no user,
        // 0 likes and isLiked true the result is 118210689.
        return hashCode2 + (z ? 1 : 0);
    }

    public String toString() {
        return "AlreNorPostDomainModel(id=" + this.id + ", message=" + this.message + ", createdAtTimestamp=" + this.createdAtTimestamp + ", user=" + this.user + ", likesCount=" + this.likesCount + ", isLiked=" + this.isLiked + ')';
    }
}
