/*
 * Base of the name filters: each subclass passes a component name, and invoke walks the stored
 * event's components in order, keeping those whose componentName equals that name.
 */
package com.quaderel.domain.component.usecase;

import app.event.domain.EventWithComponentsDomainModel;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.ArrayList;
import java.util.List;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/** Picks the components with the name out of the stored event; no stored event gives an empty list. */
abstract class ComponentsNamed implements Function1<BannerOptional<EventWithComponentsDomainModel>, List<ComponentDomainModel>> {
    private final String componentName;

    ComponentsNamed(String componentName) {
        this.componentName = componentName;
    }

    @Override
    public List<ComponentDomainModel> invoke(BannerOptional<EventWithComponentsDomainModel> event) {
        List<ComponentDomainModel> components = new ArrayList<>();
        if (event.value == null) {
            return components;
        }
        for (Object item : event.value.components) {
            // Items are cast one at a time, so an entry that is not a ComponentDomainModel throws
            // ClassCastException.
            ComponentDomainModel component = (ComponentDomainModel) item;
            // The match is exact and case-sensitive, and it keeps duplicates and stored order; for
            // example, two "PelraVanComponent" entries give a two-element list.
            if (component.componentName.equals(componentName)) {
                components.add(component);
            }
        }
        return components;
    }
}
