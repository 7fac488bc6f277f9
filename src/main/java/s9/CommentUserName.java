/*
 * Immutable ThreadItemState variant that holds a comment author's first and last name; both fields
 * are used for comparing, hashing and printing.
 */
package s9;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CommentUserName extends ThreadItemState {
    public final String firstName;
    public final String lastName;

    public CommentUserName(String firstName, String lastName) {
        super();
        // Both names must be non-null, so equals and hashCode can use them without null handling.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentUserName)) {
            return false;
        }
        CommentUserName commentUserName = (CommentUserName) other;
        return Intrinsics.areEqual(this.firstName, commentUserName.firstName) && Intrinsics.areEqual(this.lastName, commentUserName.lastName);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes as firstName*31 + lastName, so order matters: first "a" (97) and
        // last "b" (98) give 97*31+98 = 3105, while the swapped names give 98*31+97 = 3135.
        return this.lastName.hashCode() + (this.firstName.hashCode() * 31);
    }


    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommentUserName(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        return CommonUtils.appendWithSeparator(sb, this.lastName, ')');
    }
}
