/*
 * Immutable value holding a first and a last name, both required to be non-null. Equality checks
 * both parts, and the hash combines them.
 */
package app.feed.comments;

import core.CoreUtils;
import strings.StringSuffix;

public final class UserName extends ChangePasswordFragmentTag {

    public final String firstName;

    public final String lastName;

    public UserName(String firstName, String lastName) {
        CoreUtils.checkNotNullParameter(firstName, "firstName");
        CoreUtils.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserName)) {
            return false;
        }
        UserName userName = (UserName) obj;
        if (!CoreUtils.areEqual(this.firstName, userName.firstName)) {
            return false;
        }
        return CoreUtils.areEqual(this.lastName, userName.lastName);
    }

    @Override
    public final int hashCode() {
        // The hash is firstName.hashCode() * 31 + lastName.hashCode(), so swapping the two names
        // usually changes it. equals checks firstName first and returns false without looking at
        // lastName when they differ.
        return this.lastName.hashCode() + this.firstName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UserName(firstName=");
        sb2.append(this.firstName);
        sb2.append(", lastName=");
        return StringSuffix.finishWithString(sb2, this.lastName, ')');
    }
}
