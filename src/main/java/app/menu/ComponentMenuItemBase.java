/*
 * Base for component menu items, holding the component handed to the selection callback and the
 * event colours given at construction; both are fixed once set.
 */
package app.menu;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

public abstract class ComponentMenuItemBase {

    public final ComponentDomainModel component;

    public final EventColorsDomainModel eventColors;

    public ComponentMenuItemBase(ComponentDomainModel _component, EventColorsDomainModel _eventColors) {
        this.component = _component;
        this.eventColors = _eventColors;
    }
}
