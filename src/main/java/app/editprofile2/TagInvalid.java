/*
 * Edit-profile state for a rejected tag, carrying validTag, the tag string to use instead. The
 * constructor rejects null, and equality and hash use validTag only. So new TagInvalid("a") equals
 * another TagInvalid("a"), while no other class, not even TagValid with the same text, ever does.
 */
package app.editprofile2;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * Stato di UI che rappresenta un tag non valido, con il tag valido.
 * </p>
 */
public final class TagInvalid extends EditProfileState {
    public final String validTag;

    public TagInvalid(String validTag) {
        super();
        Intrinsics.checkNotNullParameter(validTag, "validTag");
        this.validTag = validTag;
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator((new StringBuilder()).append("TagInvalid(validTag="), this.validTag, ')');
    }

    @Override
    public int hashCode() {
        return this.validTag.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TagInvalid)) {
                return false;
            }

            TagInvalid that = (TagInvalid) other;
            if (!Intrinsics.areEqual(this.validTag, that.validTag)) {
                return false;
            }
        }

        return true;
    }
}
