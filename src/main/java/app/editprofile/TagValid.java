/*
 * Edit-profile state for an accepted tag, holding the current text. The text is null-checked at
 * construction, so hashCode and toString can use it directly.
 */
package app.editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class TagValid extends EditProfileState {

    public final String currentText;

    public TagValid(String currentText) {
        // A null text fails here with an exception naming currentText, instead of surfacing later
        // from hashCode.
        Intrinsics.checkNotNullParameter(currentText, "currentText");
        this.currentText = currentText;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.editprofile.TagValid)) {
            return false;
        } else {
            app.editprofile.TagValid that = (app.editprofile.TagValid)other;
            return Intrinsics.areEqual(this.currentText, that.currentText);
        }
    }

    public int hashCode() {
        return this.currentText.hashCode();
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("TagValid(currentText=");
        return builder.append(this.currentText).append(')').toString();
    }

}
