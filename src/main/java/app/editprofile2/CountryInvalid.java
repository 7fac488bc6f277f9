/*
 * Edit-profile state reporting an invalid country together with the correct country string to use
 * instead. The constructor rejects null. equals and hashCode depend only on correctCountry, so two
 * states naming the same correct country compare equal whatever invalid input produced them.
 */
package app.editprofile2;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * Stato di UI che rappresenta una country non valida, con la country corretta.
 * </p>
 */
public final class CountryInvalid extends EditProfileState {
    public final String correctCountry;

    public CountryInvalid(String correctCountry) {
        super();
        Intrinsics.checkNotNullParameter(correctCountry, "correctCountry");
        this.correctCountry = correctCountry;
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator((new StringBuilder()).append("CountryInvalid(correctCountry="), this.correctCountry, ')');
    }

    @Override
    public int hashCode() {
        return this.correctCountry.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CountryInvalid)) {
                return false;
            }

            CountryInvalid that = (CountryInvalid) other;
            if (!Intrinsics.areEqual(this.correctCountry, that.correctCountry)) {
                return false;
            }
        }

        return true;
    }
}
