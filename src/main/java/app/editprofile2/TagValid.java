/*
 * Edit-profile state marking the text typed in the tag field as valid. A non-null currentText is
 * enforced at construction and is the only input to equals and hashCode. equals checks the
 * reference first, then the type, then the text, so an identical string held in a TagInvalid never
 * matches.
 */
package app.editprofile2;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * Stato di UI che rappresenta un tag valido.
 * </p>
 */
public final class TagValid extends EditProfileState {
    public final String currentText;

    public TagValid(String currentText) {
        super();
        Intrinsics.checkNotNullParameter(currentText, "currentText");
        this.currentText = currentText;
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator((new StringBuilder()).append("TagValid(currentText="), this.currentText, ')');
    }

    @Override
    public int hashCode() {
        return this.currentText.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TagValid)) {
                return false;
            }

            TagValid that = (TagValid) other;
            if (!Intrinsics.areEqual(this.currentText, that.currentText)) {
                return false;
            }
        }

        return true;
    }
}
