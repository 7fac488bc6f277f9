package app.menu;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import bq.a_2;

/**
 * Menu entry for one component, carrying the component and the event colours used to draw it.
 */
public final class ComponentMenuEntry extends ComponentMenuItemBase {

    public ComponentMenuEntry(ComponentDomainModel component, EventColorsDomainModel eventColors) {
        super(component, eventColors);
        a_2.g(component, "component");
        a_2.g(eventColors, "eventColors");
    }
}
