/*
 * Immutable edit-profile state wrapping one autocompleted country string. Equality and hashCode
 * depend on that string alone, so a CountryAutoCompleted built from "Italy" equals another built
 * from "Italy" but not one built from "italy", because String comparison is case-sensitive.
 */
package app.editprofile2;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * Stato di UI che rappresenta una nazione autocompletata.
 * </p>
 */
public final class CountryAutoCompleted extends EditProfileState {
    public final String autoCompletedCountry;

    public CountryAutoCompleted(String autoCompletedCountry) {
        super();
        // Null fails here, which is what lets hashCode dereference the field without its own
        // check.
        Intrinsics.checkNotNullParameter(autoCompletedCountry, "autoCompletedCountry");
        this.autoCompletedCountry = autoCompletedCountry;
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator(
                (new StringBuilder()).append("CountryAutoCompleted(autoCompletedCountry="),
                this.autoCompletedCountry, ')');
    }

    @Override
    public int hashCode() {
        return this.autoCompletedCountry.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CountryAutoCompleted)) {
                return false;
            }

            CountryAutoCompleted that = (CountryAutoCompleted) other;
            if (!Intrinsics.areEqual(this.autoCompletedCountry, that.autoCompletedCountry)) {
                return false;
            }
        }

        return true;
    }
}
