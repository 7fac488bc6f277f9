/*
 * Edit-profile state holding the countries to choose from, as a raw List whose element type is
 * unchecked. Null is rejected at construction. Equality and hash both follow List semantics, so
 * two states with the same elements in the same order are equal.
 */
package app.editprofile2;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * <p>
 * Stato di UI che contiene la lista di nazioni tra cui selezionare un valore.
 * </p>
 */
public final class CountriesList extends EditProfileState {
    public final List countries;

    public CountriesList(List countriesList) {
        super();
        Intrinsics.checkNotNullParameter(countriesList, "countriesList");
        countries = countriesList;
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendListChar(
                (new StringBuilder()).append("CountriesList(countriesList="),
                countries, ')');
    }

    @Override
    public int hashCode() {
        return countries.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any type or content check runs.
        if (this != other) {
            if (!(other instanceof CountriesList)) {
                return false;
            }

            CountriesList that = (CountriesList) other;
            if (!Intrinsics.areEqual(countries, that.countries)) {
                return false;
            }
        }

        return true;
    }
}
