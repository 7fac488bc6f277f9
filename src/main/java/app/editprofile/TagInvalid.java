package app.editprofile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edit-profile state for a rejected tag, carrying a suggested valid tag string. Equality, hash and
 * text form depend only on that string.
 */
public final class TagInvalid extends EditProfileState {

    public final String validTag;

    public TagInvalid(String validTag) {
        // Unlike TagValid, this constructor stores the value without a null check.
        this.validTag = validTag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.editprofile.TagInvalid)) {
            return false;
        } else {
            app.editprofile.TagInvalid that = (app.editprofile.TagInvalid)other;
            return Intrinsics.areEqual(this.validTag, that.validTag);
        }
    }

    public int hashCode() {
        return this.validTag.hashCode();
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("TagInvalid(validTag=");
        return builder.append(this.validTag).append(')').toString();
    }

}
