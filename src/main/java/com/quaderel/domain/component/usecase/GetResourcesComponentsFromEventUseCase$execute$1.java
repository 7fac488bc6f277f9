package com.quaderel.domain.component.usecase;

import app.event.domain.EventWithComponentsDomainModel;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.ArrayList;
import java.util.List;

import optional.BannerOptional;

import vr.l_2;

/** Picks the resources components out of the stored event; no stored event gives an empty list. */
public final class GetResourcesComponentsFromEventUseCase$execute$1 implements l_2<BannerOptional<EventWithComponentsDomainModel>, List<ComponentDomainModel>> {
    public static final GetResourcesComponentsFromEventUseCase$execute$1 a = new GetResourcesComponentsFromEventUseCase$execute$1();

    @Override
    public List<ComponentDomainModel> invoke(BannerOptional<EventWithComponentsDomainModel> event) {
        List<ComponentDomainModel> components = new ArrayList<>();
        if (event.value == null) {
            return components;
        }
        for (Object item : event.value.components) {
            ComponentDomainModel component = (ComponentDomainModel) item;
            if (component.componentName.equals("WwwResourcesComponent")) {
                components.add(component);
            }
        }
        return components;
    }
}
