/*
 * Edit-profile state for a rejected country entry, carrying a corrected string. Two instances are
 * equal exactly when their strings are equal, and the hash is the string's hash.
 */
package app.editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class CountryError extends EditProfileState {

    public final String correctString;

    public CountryError(String correctString) {
        this.correctString = correctString;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.editprofile.CountryError)) {
            return false;
        } else {
            app.editprofile.CountryError that = (app.editprofile.CountryError)other;
            return Intrinsics.areEqual(this.correctString, that.correctString);
        }
    }

    public int hashCode() {
        return this.correctString.hashCode();
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("CountryError(correctString=");
        // For the string France the result reads CountryError(correctString=France).
        return builder.append(this.correctString).append(')').toString();
    }

}
