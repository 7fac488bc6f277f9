/*
 * Concrete menu item that carries a component and its event colours. After the base constructor
 * stores them, it throws an exception if either argument is null.
 */
package app.menu;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentMenuEntry extends ComponentMenuItemBase {

    public ComponentMenuEntry(ComponentDomainModel component, EventColorsDomainModel eventColors) {
        super(component, eventColors);
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(eventColors, "eventColors");
    }
}
