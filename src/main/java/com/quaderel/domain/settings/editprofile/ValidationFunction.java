/*
 * Supplies the validation step shared by the country and tag use cases as an
 * ObservableTransformer. Each use case builds one with itself as owner and composes its input
 * Observable with it. apply picks the owner's verify function by kind and flatMaps every emitted
 * value through it, so one input can yield any number of results, merged as they arrive.
 */
package com.quaderel.domain.settings.editprofile;

import app.editprofile.ProfileMappingFunction;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class ValidationFunction implements ObservableTransformer {
    public final int kind;
    public final Object owner;

    /**
     * owner must be a CountryValidationUseCase when kind is 0 and a TagValidationUseCase
     * otherwise; a mismatch throws ClassCastException when apply is called.
     */
    public ValidationFunction(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    // kind 0 validates countries, any other kind validates tags
    @Override
    public final Observable apply(Observable completable) {
        int kind = this.kind;
        Object object = this.owner;
        switch (kind) {
            default: {
                TagValidationUseCase tagValidationUseCase = (TagValidationUseCase)object;
                // These null checks throw before any flatMap is set up.
                Intrinsics.checkNotNullParameter(tagValidationUseCase, "this$0");
                Intrinsics.checkNotNullParameter(completable, "observable");
                ProfileMappingFunction mappingFunction = new ProfileMappingFunction(9,new TagValidationUseCase$verifyTag$1$1(tagValidationUseCase));
                return completable.flatMap(mappingFunction);
            }
            // Case 0 has no statements and falls out of the switch to the country code below,
            // while every other kind returns inside default before reaching it.
            case 0: 
        }
        CountryValidationUseCase countryValidationUseCase = (CountryValidationUseCase)object;
        Intrinsics.checkNotNullParameter(countryValidationUseCase, "this$0");
        Intrinsics.checkNotNullParameter(completable, "observable");
        ProfileMappingFunction mappingFunction = new ProfileMappingFunction(6,new CountryValidationUseCase$verifyCountry$1$1(countryValidationUseCase));
        return completable.flatMap(mappingFunction);
    }
}
