/*
 * Defines a slide-menu entry that hands its component and event colors to ComponentMenuItemBase;
 * SlideMenuAdapter draws it in unselected colors. Null arguments reach the base constructor first
 * and then fail the checks.
 */
package app.menu;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentMenuItem extends ComponentMenuItemBase {
    public ComponentMenuItem(ComponentDomainModel componentDomainModel, EventColorsDomainModel eventColorsDomainModel) {
        super(componentDomainModel, eventColorsDomainModel);
        Intrinsics.checkNotNullParameter(componentDomainModel, "component");
        Intrinsics.checkNotNullParameter(eventColorsDomainModel, "eventColors");
    }
}
