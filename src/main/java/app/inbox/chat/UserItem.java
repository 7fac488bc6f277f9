/*
 * A chat list entry for a message sender, holding a non-null UserDomainModel. Equality and hash
 * are handed to that model, so two entries match exactly when their user models are equal under
 * UserDomainModel's own equals.
 */
package app.inbox.chat;

import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class UserItem extends ChatItem {
    public final UserDomainModel user;
    public UserItem(UserDomainModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserItem)) return false;
        UserItem userItem = (UserItem) object;
        return Intrinsics.areEqual(this.user, userItem.user);
    }
    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }
    @Override
    public final String toString() {
        return "User(user=" + this.user + ")";
    }
}
