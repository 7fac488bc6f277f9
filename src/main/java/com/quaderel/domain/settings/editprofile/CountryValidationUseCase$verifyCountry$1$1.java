package com.quaderel.domain.settings.editprofile;

import app.editprofile.CountryAutoCompleted;
import app.editprofile.CountryError;
import app.editprofile.EditProfileState;

import editprofile.EditProfileCountryCleared;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks the typed country against the installed locales' countries: an emptied field is cleared,
 * a country in another letter case is auto-completed to its listed spelling, a text that starts
 * some country is valid, and any other text is an error carrying its longest part that still
 * starts a country.
 */
public final class CountryValidationUseCase$verifyCountry$1$1 implements Function1<Object, ObservableSource> {
    public final CountryValidationUseCase useCase;

    public CountryValidationUseCase$verifyCountry$1$1(CountryValidationUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public ObservableSource invoke(Object value) {
        String country = value.toString();
        EditProfileState state;
        if (country.trim().isEmpty()) {
            state = EditProfileCountryCleared.INSTANCE;
        } else {
            String listed = null;
            for (Object candidate : useCase.countries) {
                if (((String) candidate).equalsIgnoreCase(country)) {
                    listed = (String) candidate;
                    break;
                }
            }
            if (listed != null) {
                state = listed.equals(country) ? EditProfileCountryCleared.INSTANCE : new CountryAutoCompleted(listed);
            } else if (CountryValidationUseCase.containsCountry(country)) {
                state = EditProfileCountryCleared.INSTANCE;
            } else {
                String valid = country;
                while (!valid.isEmpty() && !CountryValidationUseCase.containsCountry(valid)) {
                    valid = valid.substring(0, valid.length() - 1);
                }
                state = new CountryError(valid);
            }
        }
        return Observable.just(state);
    }
}
