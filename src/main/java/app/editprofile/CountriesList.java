/*
 * Edit-profile state that carries a map of countries. Two instances are equal when their maps are
 * equal, and the hash and the text form come from the map alone.
 */
package app.editprofile;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CountriesList extends EditProfileState {

    public final Map countriesList;

    /**
     * The map is stored as given, not copied, so later changes to the caller's map show through
     * this state and its hash.
     */
    public CountriesList(LinkedHashMap countriesList) {
        this.countriesList = countriesList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.editprofile.CountriesList)) {
            return false;
        } else {
            app.editprofile.CountriesList that = (app.editprofile.CountriesList)other;
            return Intrinsics.areEqual(this.countriesList, that.countriesList);
        }
    }

    public int hashCode() {
        return this.countriesList.hashCode();
    }

    public String toString() {
        return "CountriesList(countriesList=" + this.countriesList + ")";
    }

}
