/*
 * Immutable ThreadItemState variant that carries a comment author's avatar URL and name. Two
 * instances are equal only when URL, first name and last name all match.
 */
package s9;

import app.ui.util.CommonUtils;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class CommentUserAvatar extends ThreadItemState {
    /**
     * May be null: the constructor does not check it, equals compares it with a null-aware check,
     * and hashCode counts a null URL as 0.
     */
    public final String avatarUrl;
    public final String firstName;
    public final String lastName;

    public CommentUserAvatar(String avatarUrl, String firstName, String lastName) {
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
        if (!(other instanceof CommentUserAvatar)) {
            return false;
        }
        CommentUserAvatar commentUserAvatar = (CommentUserAvatar) other;
        return Intrinsics.areEqual(this.avatarUrl, commentUserAvatar.avatarUrl) && Intrinsics.areEqual(this.firstName, commentUserAvatar.firstName) && Intrinsics.areEqual(this.lastName, commentUserAvatar.lastName);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        String avatarUrl = this.avatarUrl;
        // The URL's hash (0 when null) is multiplied by 31 and passed with firstName and 31 to
        // scaledHash, and lastName's hash is added to that result. All three fields feed in, so
        // equal objects get equal hashes.
        return this.lastName.hashCode() + NavigationHelpers.scaledHash(this.firstName, (avatarUrl == null ? 0 : avatarUrl.hashCode()) * 31, 31);
    }


    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommentUserAvatar(avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        return CommonUtils.appendWithSeparator(sb, this.lastName, ')');
    }
}
