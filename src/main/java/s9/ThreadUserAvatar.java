/*
 * Immutable ThreadItemState variant that carries a thread author's avatar URL and name. Two
 * instances are equal only when URL, first name and last name all match.
 */
package s9;

import app.ui.util.CommonUtils;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadUserAvatar extends ThreadItemState {
    /**
     * Optional: the constructor leaves it unchecked, equals compares it with a null-aware check,
     * and hashCode treats null as 0.
     */
    public final String avatarUrl;
    public final String firstName;
    public final String lastName;

    public ThreadUserAvatar(String avatarUrl, String firstName, String lastName) {
        super();
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.avatarUrl = avatarUrl;
        this.firstName = firstName;
        this.lastName = lastName;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadUserAvatar)) {
            return false;
        }
        ThreadUserAvatar threadUserAvatar = (ThreadUserAvatar) other;
        return Intrinsics.areEqual(this.avatarUrl, threadUserAvatar.avatarUrl) && Intrinsics.areEqual(this.firstName, threadUserAvatar.firstName) && Intrinsics.areEqual(this.lastName, threadUserAvatar.lastName);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        String avatarUrl = this.avatarUrl;
        // The URL's hash (0 for null) times 31 is passed, along with firstName and 31, to
        // scaledHash, and lastName's hash is added on top. Every field equals compares also feeds
        // the hash, so equal objects hash alike.
        return this.lastName.hashCode() + NavigationHelpers.scaledHash(this.firstName, (avatarUrl == null ? 0 : avatarUrl.hashCode()) * 31, 31);
    }


    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThreadUserAvatar(avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        return CommonUtils.appendWithSeparator(sb, this.lastName, ')');
    }
}
