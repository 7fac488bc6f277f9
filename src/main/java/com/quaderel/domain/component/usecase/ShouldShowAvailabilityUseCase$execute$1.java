/*
 * Stateless check kept in the singleton a. It answers true at the first component named
 * "PelraVanComponent", the same name the business matching filter uses.
 */
package com.quaderel.domain.component.usecase;

import app.event.domain.EventWithComponentsDomainModel;

import com.quaderel.domain.component.model.ComponentDomainModel;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/** Availability belongs to the meetings: it is shown when the stored event has the meetings component. */
public final class ShouldShowAvailabilityUseCase$execute$1 implements Function1<BannerOptional<EventWithComponentsDomainModel>, Boolean> {
    public static final ShouldShowAvailabilityUseCase$execute$1 a = new ShouldShowAvailabilityUseCase$execute$1();

    @Override
    public Boolean invoke(BannerOptional<EventWithComponentsDomainModel> event) {
        // No stored event means false, not an error.
        if (event.value == null) {
            return Boolean.FALSE;
        }
        for (Object item : event.value.components) {
            if (((ComponentDomainModel) item).componentName.equals("PelraVanComponent")) {
                return Boolean.TRUE;
            }
        }
        // Reached when no component matches, including when the component list is empty.
        return Boolean.FALSE;
    }
}
