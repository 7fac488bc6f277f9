/*
 * Edit-profile state that holds a single country string offered as the completed value. Equality,
 * hash and text form all come from that one string, so two instances with the same text are
 * interchangeable.
 */
package app.editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class CountryAutoCompleted extends EditProfileState {

    public final String autoCorrectedString;

    public CountryAutoCompleted(String autoCorrectedString) {
        this.autoCorrectedString = autoCorrectedString;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.editprofile.CountryAutoCompleted)) {
            return false;
        } else {
            app.editprofile.CountryAutoCompleted that = (app.editprofile.CountryAutoCompleted)other;
            return Intrinsics.areEqual(this.autoCorrectedString, that.autoCorrectedString);
        }
    }

    public int hashCode() {
        return this.autoCorrectedString.hashCode();
    }

    public String toString() {
        // For the string Spain this gives CountryAutoCompleted(autoCorrectedString=Spain).
        StringBuilder builder = (new StringBuilder()).append("CountryAutoCompleted(autoCorrectedString=");
        return builder.append(this.autoCorrectedString).append(')').toString();
    }

}
