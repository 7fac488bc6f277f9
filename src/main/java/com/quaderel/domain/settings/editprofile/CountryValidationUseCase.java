/*
 * Validates a country typed by the user against the country names the JVM knows. execute refreshes
 * the countries list, passes the input stream through the kind 0 ValidationFunction, which
 * flatMaps each value through this instance, and maps each result with the caller's callback.
 * getCountryNames builds the list from every available Locale's display country, dropping blank
 * and duplicate names and sorting the rest. containsCountry does a case-insensitive prefix search
 * on a freshly built copy of that list.
 */
package com.quaderel.domain.settings.editprofile;

import io.reactivex.internal.operators.observable.ObservableMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import io.reactivex.Observable;

import app.editprofile.ProfileMappingFunction;

public final class CountryValidationUseCase {
    public final ValidationFunction validator;
    /**
     * Replaced on each execute call before the validator is composed, so the verify step sees the
     * names built for that call.
     */
    public ArrayList countries;

    public CountryValidationUseCase() {
        validator = new ValidationFunction(this, 0);
    }

    public final Observable execute(Observable countryToValidate, kotlin.jvm.functions.Function1 callback) {
        Intrinsics.checkNotNullParameter(countryToValidate, "countryToValidate");
        countries = CountryValidationUseCase.getCountryNames();

        Observable completable = countryToValidate.compose(validator);
        // Values coming out of the validator are mapped by the wrapped callback; nothing is
        // subscribed until the returned Observable is.
        Observable observable = new ObservableMap(completable, new ProfileMappingFunction(
                5,
                new CountryValidationUseCase$execute$1(callback)
        ));

        return observable;
    }

    /**
     * Rebuilds the whole list on each call instead of reading the countries field. A match means
     * some name starts with the input, ignoring case: "ger" matches "Germany", and an empty string
     * matches as soon as the list has any name.
     */
    public static boolean containsCountry(String country) {
        ArrayList<String> countries = CountryValidationUseCase.getCountryNames();

        Iterator<String> iterator = countries.iterator();
        while (iterator.hasNext()) {
            if (StringsKt.startsWith(iterator.next(), country, true)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> getCountryNames() {
        // Display names follow the default display locale, so the same locale can yield different
        // strings on differently configured devices.
        Locale[] availableLocales = Locale.getAvailableLocales();
        ArrayList<String> countries = new ArrayList<>();

        for (Locale locale : availableLocales) {
            boolean matches;
            String country = locale.getDisplayCountry();
            Intrinsics.checkNotNullExpressionValue(country, "country");

            // skip countries that are blank after trimming
            int startIndex = 0;
            int endIndex = country.length() - 1;
            boolean didStartIndexMatchCondition = false;

            // startIndex moves past leading characters at or below a space, then the flag switches
            // and endIndex moves back past trailing ones. For "  " startIndex ends at 2 and
            // endIndex at 1, so the range is empty.
            while (startIndex <= endIndex) {
                int valueAsInt = didStartIndexMatchCondition ? endIndex : startIndex;
                char value = country.charAt(valueAsInt);
                int valueCompare = Intrinsics.compare(value, ' ');
                boolean isConditionMet = valueCompare <= 0;

                if (didStartIndexMatchCondition) {
                    if (!isConditionMet) {
                        break;
                    }
                    endIndex--;
                } else if (isConditionMet) {
                    startIndex++;
                } else {
                    didStartIndexMatchCondition = true;
                }
            }

            String countryVal = country.subSequence(startIndex, endIndex + 1).toString();
            if (countryVal.length() > 0) {
                matches = true;
            } else {
                matches = false;
            }

            // The untrimmed name is the one stored, and because many locales share one country,
            // the contains check drops repeats.
            if (matches && !countries.contains(country)) {
                countries.add(country);
            }
        }

        // Natural String order is used, which is case-sensitive and compares UTF-16 code units.
        if (countries.size() > 1) {
            Collections.sort(countries);
        }
        return countries;
    }
}
