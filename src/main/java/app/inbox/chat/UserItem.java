package app.inbox.chat;

import com.quaderel.domain.user.UserDomainModel;

/**
 * Chat list entry for a sender; equality and hash are delegated to the user model's own equals and
 * hashCode.
 */
public final class UserItem extends ChatItem {
    public final UserDomainModel user;
    public UserItem(UserDomainModel user) {
        bq.a_2.g(user, "user");
        this.user = user;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserItem)) return false;
        UserItem userItem = (UserItem) object;
        return bq.a_2.b(this.user, userItem.user);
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
