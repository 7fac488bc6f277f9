/*
 * Wraps a user as a named row, reading first and last names from it once at construction into the
 * base fields. equals and hashCode rely only on the wrapped user, not on the stored names.
 */
package app.exhibitor.items;

import androidx.annotation.NonNull;
import com.quaderel.domain.user.UserDomainModel;

public final class UserItem extends NamedItem {

    public final UserDomainModel user;

    public UserItem(@NonNull UserDomainModel user) {
        super(user.getFirstName(), user.getLastName());
        this.user = user;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserItem)) return false;

        UserItem userItem = (UserItem) o;

        if (!user.equals(userItem.user)) return false;

        return true;
    }

    @Override public int hashCode() {
        return user.hashCode();
    }

    @Override public String toString() {
        return "User(user=" + user + ")";
    }
}
